// Stand-in for Realm (io.realm): sort direction of a query.
package io.realm;

public enum Sort { ASCENDING, DESCENDING }
