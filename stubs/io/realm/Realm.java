/*
 * Stand-in for Realm's Java library, which needs a native library that can't load on the JVM.
 * It keeps the objects of each class in memory and writes them, on each commit, to a file in the
 * app's files folder, read back on first use after init.
 */
package io.realm;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

public class Realm {
    private static File file;
    private static Realm defaultInstance;
    final HashMap<Class<?>, ArrayList<RealmObject>> store;
    private int references;

    private Realm(HashMap<Class<?>, ArrayList<RealmObject>> store) {
        this.store = store;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static void init(Context context) {
        file = new File(context.getFilesDir(), "default.realm");
        defaultInstance = null;
    }

    @SuppressWarnings("unchecked")
    public static Realm getDefaultInstance() {
        if (file == null) throw new IllegalStateException("Call Realm.init(Context) first");
        if (defaultInstance == null) {
            HashMap<Class<?>, ArrayList<RealmObject>> store = new HashMap<>();
            if (file.exists()) {
                try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                    store = (HashMap<Class<?>, ArrayList<RealmObject>>) in.readObject();
                } catch (IOException | ClassNotFoundException e) {
                    throw new IllegalStateException("Cannot read " + file, e);
                }
            }
            defaultInstance = new Realm(store);
        }
        defaultInstance.references++;
        return defaultInstance;
    }

    /** Gives back one getDefaultInstance; after the last one the next call reads the file again. */
    public void close() {
        if (--references == 0 && defaultInstance == this) defaultInstance = null;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(objects(clazz));
    }

    ArrayList<RealmObject> objects(Class<?> clazz) {
        if (!store.containsKey(clazz)) store.put(clazz, new ArrayList<RealmObject>());
        return store.get(clazz);
    }

    public void beginTransaction() {
    }

    public void commitTransaction() {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(store);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        transaction.execute(this);
        commitTransaction();
    }

    /** Replaces the stored object whose @PrimaryKey field holds the same value, or adds it. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        ArrayList<RealmObject> objects = objects(object.getClass());
        for (Field field : object.getClass().getFields()) {
            if (field.isAnnotationPresent(io.realm.annotations.PrimaryKey.class)) {
                Object key = RealmQuery.valueOf(object, field.getName());
                for (int i = 0; i < objects.size(); i++) {
                    if (key.equals(RealmQuery.valueOf(objects.get(i), field.getName()))) {
                        objects.set(i, object);
                        return object;
                    }
                }
            }
        }
        objects.add(object);
        return object;
    }
}
