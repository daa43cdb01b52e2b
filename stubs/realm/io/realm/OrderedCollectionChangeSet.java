// Stand-in for Realm (io.realm): the stand-in passes no change details (null), as Realm does for
// a listener's first call.
package io.realm;

public interface OrderedCollectionChangeSet {
}
