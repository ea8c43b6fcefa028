/* Stand-in for Realm's RealmObject: the base class of stored classes (see Realm). */
package io.realm;

import java.io.Serializable;

public abstract class RealmObject implements Serializable {
}
