package com.velnevio.mydefaultpname.posters.query;

/**
 * A poster data source that returns all posters ordered by their title.
 */
public final class PosterTitleQuery extends PosterQuery {
    
	/**
	 * Constructs a new source.
	 * 
	 * @param builder the builder to use
	 */
	public PosterTitleQuery(PosterQueryBuilder builder) {
		super(builder);
	}

	@Override
	protected final String getSortOrder() {
		return "posterTitleSorting COLLATE NOCASE";
	}
}
