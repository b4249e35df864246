package com.velnevio.mydefaultpname.db;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The criteria of a query, which BaseDao turns into an ORMLite QueryBuilder.
 */
public class QueryParams {

	private final Map<String, List<String>> inFilters = new LinkedHashMap<String, List<String>>();
	private final Map<String, String> equalityFilters = new LinkedHashMap<String, String>();
	private final Map<String, Boolean> booleanFilters = new LinkedHashMap<String, Boolean>();
	private final Map<String, String> notEqualsFilters = new LinkedHashMap<String, String>();
	private final Map<String, String> likeFilters = new LinkedHashMap<String, String>();
	private final Map<String, String> orLikeFilters = new LinkedHashMap<String, String>();
	private final List<String> orderings = new ArrayList<String>();
	private final List<String> selectColumns = new ArrayList<String>();
	private final List<String> groupings = new ArrayList<String>();
	private String rawOrderBy = null;
	private int limit = -1;
	private boolean distinct = false;

	/**
	 * Only rows whose column equals the value.
	 */
	public QueryParams addEquals(String column, String value) {
		equalityFilters.put(column, value);
		return this;
	}

	/**
	 * Only rows whose boolean column is true.
	 */
	public QueryParams addColumn(String column) {
		booleanFilters.put(column, Boolean.TRUE);
		return this;
	}

	/**
	 * Only rows whose column is one of the values.
	 */
	public QueryParams whereIn(String column, List<String> values) {
		inFilters.put(column, values);
		return this;
	}

	/**
	 * Only rows whose column differs from the value; a null value means the column is not null.
	 */
	public QueryParams addNotEquals(String column, String value) {
		notEqualsFilters.put(column, value);
		return this;
	}

	/**
	 * Only rows whose column contains the text.
	 */
	public QueryParams addLike(String column, String text) {
		likeFilters.put(column, text);
		return this;
	}

	/**
	 * Only rows where at least one of the or-like columns contains its text.
	 */
	public QueryParams addOrLike(String column, String text) {
		orLikeFilters.put(column, text);
		return this;
	}

	/**
	 * Adds an ordering clause, e.g. "lastName COLLATE NOCASE".
	 */
	public QueryParams orderBy(String clause) {
		orderings.add(clause);
		return this;
	}

	/**
	 * Sets the raw ordering clause applied after the orderings.
	 */
	public QueryParams orderByRaw(String clause) {
		rawOrderBy = clause;
		return this;
	}

	/**
	 * Selects only these columns.
	 */
	public QueryParams selectColumns(String... columns) {
		selectColumns.addAll(Arrays.asList(columns));
		return this;
	}

	public QueryParams groupBy(String column) {
		groupings.add(column);
		return this;
	}

	public QueryParams distinct() {
		distinct = true;
		return this;
	}

	/**
	 * Removes all criteria.
	 */
	public void clear() {
		inFilters.clear();
		equalityFilters.clear();
		booleanFilters.clear();
		notEqualsFilters.clear();
		likeFilters.clear();
		orLikeFilters.clear();
		orderings.clear();
		selectColumns.clear();
		groupings.clear();
		rawOrderBy = null;
		limit = -1;
		distinct = false;
	}

	public Map<String, List<String>> getInFilters() {
		return inFilters;
	}

	public Map<String, String> getEqualityFilters() {
		return equalityFilters;
	}

	public Map<String, Boolean> getBooleanFilters() {
		return booleanFilters;
	}

	public Map<String, String> getNotEqualsFilters() {
		return notEqualsFilters;
	}

	public Map<String, String> getLikeFilters() {
		return likeFilters;
	}

	public Map<String, String> getOrLikeFilters() {
		return orLikeFilters;
	}

	public List<String> getOrderings() {
		return orderings;
	}

	public String getRawOrderBy() {
		return rawOrderBy;
	}

	public List<String> getSelectColumns() {
		return selectColumns;
	}

	public List<String> getGroupings() {
		return groupings;
	}

	public int getLimit() {
		return limit;
	}

	public boolean isDistinct() {
		return distinct;
	}
}
