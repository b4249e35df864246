/*
 * Sorts booths by BoothOrderModifier descending, then by company name, ignoring case.
 */
package com.velnevio.mydefaultpname.booths.query;

final class OrderedBoothQuery extends BoothQuery {

    protected OrderedBoothQuery(BoothQueryBuilder builder) {
        super(builder);
    }

	@Override
	protected final String getOrderClause() {
		return "BoothOrderModifier DESC, companyName COLLATE NOCASE";
	}

}
