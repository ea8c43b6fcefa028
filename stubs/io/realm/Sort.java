/* Stand-in for Realm's Sort: the order that RealmQuery.findAllSorted gives. */
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
