package com.velnevio.mydefaultpname.queries;

/**
 * The base class for the SQL query helpers used to get data from the DB
 * in a common way.
 *
 */
public class BaseQuery {
}
