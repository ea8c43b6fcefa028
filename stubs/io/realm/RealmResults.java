/* Stand-in for Realm's RealmResults: the objects that a RealmQuery selected. */
package io.realm;

import java.util.ArrayList;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {
    private final ArrayList<RealmObject> store;

    RealmResults(ArrayList<RealmObject> store, ArrayList<E> selected) {
        super(selected);
        this.store = store;
    }

    /** Removes the first result from the store; false when there is none. */
    public boolean deleteFirstFromRealm() {
        return !isEmpty() && store.remove(remove(0));
    }
}
