/* Stand-in for Realm's RealmQuery: selects stored objects by the value of a named public field. */
package io.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class RealmQuery<E extends RealmObject> {
    private final ArrayList<RealmObject> store;
    private final ArrayList<E> selected = new ArrayList<>();

    @SuppressWarnings("unchecked")
    RealmQuery(ArrayList<RealmObject> store) {
        this.store = store;
        for (RealmObject object : store) selected.add((E) object);
    }

    static Object valueOf(Object object, String fieldName) {
        try {
            // Only public fields can be read here; Realm reads a model's fields whatever their
            // access.
            return object.getClass().getField(fieldName).get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No field " + fieldName, e);
        }
    }

    public RealmQuery<E> equalTo(String fieldName, int value) {
        for (int i = selected.size() - 1; i >= 0; i--) {
            if (!Integer.valueOf(value).equals(valueOf(selected.get(i), fieldName))) selected.remove(i);
        }
        return this;
    }

    public RealmResults<E> findAll() {
        // A snapshot, unlike Realm's live, auto-updating results.
        return new RealmResults<>(store, selected);
    }

    public RealmResults<E> findAllSorted(final String fieldName, final Sort sortOrder) {
        Collections.sort(selected, new Comparator<E>() {
            @Override
            @SuppressWarnings("unchecked")
            public int compare(E a, E b) {
                int order = ((Comparable<Object>) valueOf(a, fieldName)).compareTo(valueOf(b, fieldName));
                return sortOrder == Sort.ASCENDING ? order : -order;
            }
        });
        return findAll();
    }
}
