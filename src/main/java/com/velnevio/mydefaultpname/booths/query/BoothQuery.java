/*
 * Runs a booth list query from builder settings: exhibitors of one event, an optional text search
 * over BoothDao.SEARCH_COLUMNS, and an optional bookmarked-only filter. The sort order comes from
 * the subclass's getOrderClause. Every getItems call clears and refills the single QueryParams
 * instance, so concurrent calls on one query object would share it.
 */
package com.velnevio.mydefaultpname.booths.query;

import com.velnevio.mydefaultpname.booths.BoothDao;
import com.velnevio.mydefaultpname.booths.BoothData;
import com.velnevio.mydefaultpname.db.QueryParams;
import com.velnevio.mydefaultpname.interfaces.ItemListSource;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.util.List;

public abstract class BoothQuery implements ItemListSource<BoothData> {

    private QueryParams queryParams = new QueryParams();

    private BoothDao boothSource;

    private String eventId;
    private boolean showBookmarked;
    private CharSequence searchText;

    protected BoothQuery(BoothQueryBuilder builder) {
        this.boothSource = builder.boothSource;
        this.eventId = builder.eventId;
        this.showBookmarked = builder.bookmarkedOnly;
        this.searchText = builder.searchText;
    }

    protected abstract String getOrderClause();

    @Override
    public final List<BoothData> getItems() {
        // Clearing first stops filters from an earlier call from building up across calls.
        queryParams.clear();
        queryParams.addEquals("appEventID", eventId);
        queryParams.addEquals("isExhibitor", "1");
        queryParams.selectColumns(
                "boothID",
                "companyName",
                "companyBoothNumber",
                "cShareLogo",
                "bookmarked",
                "companyLogoRastor",
                "visited",
                "exLogo1",
                "exLogo2");
        // The search is applied only when the text has content. The same text is added as an
        // OR-like condition on every search column, so a match in any one of them qualifies.
        if (StringUtils.hasText(searchText)) {
            String text = searchText.toString();
            for (int i = 0; i < BoothDao.SEARCH_COLUMNS.length; i++) {
                queryParams.addOrLike(BoothDao.SEARCH_COLUMNS[i], text);
            }
        }
        // Bookmarked and exhibitor flags are both compared as the string "1".
        if (showBookmarked) {
            queryParams.addEquals("bookmarked", "1");
        }
        queryParams.orderBy(getOrderClause());
        return boothSource.query2(queryParams);
    }

}
