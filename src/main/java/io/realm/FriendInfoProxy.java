/*
 * Binds FriendInfo objects to rows of the "class_FriendInfo" table by overriding every
 * realmGet$/realmSet$ accessor, so that reads and writes go through a ProxyState and the column
 * indexes cached in a FriendInfoColumnInfo. Before any accessor is used, a() must fill columnInfo
 * and proxyState from the thread's BaseRealm.g context. The static helpers move FriendInfo values
 * into a Realm. copyOrUpdate looks up an existing row by the string key id and then either
 * overwrites it through update or creates a new row through copy. insertOrUpdate and
 * insertOrUpdateAll write the fields straight into native table cells. validateTable checks an
 * existing table against the eight expected columns and returns the indexes the accessors rely on,
 * while equals and hashCode use row identity rather than field values.
 */
package io.realm;

import cn.com.nd.mzorkbox.entity.FriendInfo;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FriendInfoProxy extends FriendInfo
    implements RealmObjectProxy, ad {

  /**
   * Holds one column index per field, eight in all, matching the super(8) capacity. An instance
   * either reads the indexes from a live table or copies them from another instance.
   */
  static final class FriendInfoColumnInfo extends ColumnInfo {
    long idIndex;
    long nameIndex;
    long iconIndex;
    long moodIndex;
    long distanceIndex;
    long manIndex;
    long removedIndex;
    long versionIndex;

    /**
     * Each index is whatever addColumnDetails reports for that name and expected type, so the
     * stored numbers follow the table's layout, not the order of these lines.
     */
    FriendInfoColumnInfo(SharedRealm sharedRealm, Table table) {
      super(8);
      this.idIndex = addColumnDetails(table, "id", RealmFieldType.STRING);
      this.nameIndex = addColumnDetails(table, "name", RealmFieldType.STRING);
      this.iconIndex = addColumnDetails(table, "icon", RealmFieldType.STRING);
      this.moodIndex = addColumnDetails(table, "mood", RealmFieldType.STRING);
      this.distanceIndex = addColumnDetails(table, "distance", RealmFieldType.STRING);
      this.manIndex = addColumnDetails(table, "man", RealmFieldType.BOOLEAN);
      this.removedIndex = addColumnDetails(table, "removed", RealmFieldType.BOOLEAN);
      this.versionIndex = addColumnDetails(table, "version", RealmFieldType.INTEGER);
    }

    /**
     * Copy constructor: super(src, mutable) handles the base state, then copy(src, this) transfers
     * the eight indexes. A src of another ColumnInfo subclass fails with ClassCastException inside
     * copy.
     */
    FriendInfoColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new FriendInfoColumnInfo(this, mutable);
    }

    /**
     * Both arguments are cast to FriendInfoColumnInfo. Any index field added to this class must
     * also be copied here, or copies keep the default of zero for it.
     */
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final FriendInfoColumnInfo src = (FriendInfoColumnInfo) rawSrc;
      final FriendInfoColumnInfo dst = (FriendInfoColumnInfo) rawDst;
      dst.idIndex = src.idIndex;
      dst.nameIndex = src.nameIndex;
      dst.iconIndex = src.iconIndex;
      dst.moodIndex = src.moodIndex;
      dst.distanceIndex = src.distanceIndex;
      dst.manIndex = src.manIndex;
      dst.removedIndex = src.removedIndex;
      dst.versionIndex = src.versionIndex;
    }
  }

  /**
   * Built once when the class loads. It does not read FIELD_NAMES, so it is unaffected by being
   * initialised before the static block below.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedSchemaInfo();
  private static final List<String> FIELD_NAMES;

  static {
    // The eight names are in the same order as the column info fields and the schema builder
    // calls. The list is wrapped as unmodifiable, so callers cannot change it.
    List<String> fieldNames = new ArrayList<String>();
    fieldNames.add("id");
    fieldNames.add("name");
    fieldNames.add("icon");
    fieldNames.add("mood");
    fieldNames.add("distance");
    fieldNames.add("man");
    fieldNames.add("removed");
    fieldNames.add("version");
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }

  /**
   * Both fields stay null until a() runs. The accessors dereference them with no null check, so
   * calling a getter on a proxy that has not run a() throws NullPointerException.
   */
  private FriendInfoColumnInfo columnInfo;
  private ProxyState<FriendInfo> proxyState;

  @SuppressWarnings("unused")
  FriendInfoProxy() {
    proxyState.g();
  }

  /**
   * Idempotent: once proxyState is set, later calls return at once. Otherwise it reads the
   * thread-local context, casts context.c() to this class's column info, and hands context.a(),
   * b(), d() and e() to a new ProxyState in that order. copyOrUpdate fills this context just
   * before new FriendInfoProxy() and calls f() in a finally, so a() only sees the intended values
   * while that window is open.
   */
  @Override
  public void a() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.g.get();
    this.columnInfo = (FriendInfoColumnInfo) context.c();
    this.proxyState = new ProxyState<FriendInfo>(this);
    proxyState.a(context.a());
    proxyState.a(context.b());
    proxyState.a(context.d());
    proxyState.a(context.e());
  }

  /**
   * Returns proxyState as is, which is null before a(). The static helpers call d().a() on it and
   * use the result as the owning BaseRealm.
   */
  @Override
  public ProxyState<?> d() {
    return proxyState;
  }

  /**
   * Every getter and setter first calls proxyState.a().e(), so whatever that call raises happens
   * before the row is touched. The value is then read from the row at the cached column index.
   */
  @Override
  public String realmGet$id() {
    proxyState.a().e();
    return proxyState.b().k(columnInfo.idIndex);
  }

  /**
   * When proxyState.f() is true the value is dropped, since copy has already passed the id to
   * createObjectInternal. Outside that case this method always throws after the e() call, which is
   * why update and copy never call it.
   */
  @Override
  public void realmSet$id(String value) {
    if (proxyState.f()) {
      // Ignored while the object is under construction
      return;
    }
    proxyState.a().e();
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  public String realmGet$name() {
    proxyState.a().e();
    return proxyState.b().k(columnInfo.nameIndex);
  }

  /**
   * There are two paths. When proxyState.f() is true the write is skipped if proxyState.c() is
   * false; otherwise it goes directly to the row's table, using row.c() as the row and a trailing
   * true flag, and null uses the overload with no value. When f() is false, e() runs first and
   * then null goes to c(index) while a string goes to a(index, value).
   */
  @Override
  public void realmSet$name(String value) {
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.nameIndex, row.c(), true);
      } else {
        row.b().a(columnInfo.nameIndex, row.c(), value, true);
      }
      return;
    }
    proxyState.a().e();
    if (value == null) {
      proxyState.b().c(columnInfo.nameIndex);
    } else {
      proxyState.b().a(columnInfo.nameIndex, value);
    }
  }

  @Override
  public String realmGet$icon() {
    proxyState.a().e();
    return proxyState.b().k(columnInfo.iconIndex);
  }

  /**
   * Same two-path write as realmSet$name, applied to the icon column.
   */
  @Override
  public void realmSet$icon(String value) {
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.iconIndex, row.c(), true);
      } else {
        row.b().a(columnInfo.iconIndex, row.c(), value, true);
      }
      return;
    }
    proxyState.a().e();
    if (value == null) {
      proxyState.b().c(columnInfo.iconIndex);
    } else {
      proxyState.b().a(columnInfo.iconIndex, value);
    }
  }

  @Override
  public String realmGet$mood() {
    proxyState.a().e();
    return proxyState.b().k(columnInfo.moodIndex);
  }

  /**
   * Same two-path write as realmSet$name, applied to the mood column.
   */
  @Override
  public void realmSet$mood(String value) {
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.moodIndex, row.c(), true);
      } else {
        row.b().a(columnInfo.moodIndex, row.c(), value, true);
      }
      return;
    }
    proxyState.a().e();
    if (value == null) {
      proxyState.b().c(columnInfo.moodIndex);
    } else {
      proxyState.b().a(columnInfo.moodIndex, value);
    }
  }

  @Override
  public String realmGet$distance() {
    proxyState.a().e();
    return proxyState.b().k(columnInfo.distanceIndex);
  }

  /**
   * Same two-path write as realmSet$name, applied to the distance column.
   */
  @Override
  public void realmSet$distance(String value) {
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.distanceIndex, row.c(), true);
      } else {
        row.b().a(columnInfo.distanceIndex, row.c(), value, true);
      }
      return;
    }
    proxyState.a().e();
    if (value == null) {
      proxyState.b().c(columnInfo.distanceIndex);
    } else {
      proxyState.b().a(columnInfo.distanceIndex, value);
    }
  }

  /**
   * Returns a primitive boolean read with g(index). validateTable rejects a man column for which
   * table.a returns true, which is the opposite of the check it makes for the string columns.
   */
  @Override
  public boolean realmGet$man() {
    proxyState.a().e();
    return proxyState.b().g(columnInfo.manIndex);
  }

  /**
   * The parameter is a primitive, so unlike the string setters there is no null branch. Both paths
   * pass the value straight through.
   */
  @Override
  public void realmSet$man(boolean value) {
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      row.b().a(columnInfo.manIndex, row.c(), value, true);
      return;
    }
    proxyState.a().e();
    proxyState.b().a(columnInfo.manIndex, value);
  }

  @Override
  public boolean realmGet$removed() {
    proxyState.a().e();
    return proxyState.b().g(columnInfo.removedIndex);
  }

  @Override
  public void realmSet$removed(boolean value) {
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      row.b().a(columnInfo.removedIndex, row.c(), value, true);
      return;
    }
    proxyState.a().e();
    proxyState.b().a(columnInfo.removedIndex, value);
  }

  /**
   * Reads the integer column with f(index) as a long. Like man, validateTable requires table.a to
   * be false for this column.
   */
  @Override
  public long realmGet$version() {
    proxyState.a().e();
    return proxyState.b().f(columnInfo.versionIndex);
  }

  @Override
  public void realmSet$version(long value) {
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      row.b().a(columnInfo.versionIndex, row.c(), value, true);
      return;
    }
    proxyState.a().e();
    proxyState.b().a(columnInfo.versionIndex, value);
  }

  /**
   * There are four exits, in order. The method throws if the object's realm has a different c
   * value from this realm. It returns the object unchanged if its realm has the same g() value as
   * this realm. It returns the cached proxy if the object was already copied in this pass.
   * Otherwise it goes to update or copy.
   */
  public static FriendInfo copyOrUpdate(Realm realm, FriendInfo object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      if (cachedRealmObject.d().a() != null) {
        BaseRealm otherRealm = ((RealmObjectProxy) object).d().a();
        // Only BaseRealm field c is compared here. The exception text ties a mismatch to objects
        // from another thread.
        if (otherRealm.c != realm.c) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
      }
    }
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      if (cachedRealmObject.d().a() != null) {
        final BaseRealm realm1 = cachedRealmObject.d().a();
        // An object already managed by a realm whose g() equals this realm's is handed back
        // without copying any fields.
        if (realm1.g().equals(realm.g())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = BaseRealm.g.get();
    // The cache keeps an object reached twice in one copy pass mapped to a single result.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (FriendInfo) cachedRealmObject;
    }

    FriendInfo realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(FriendInfo.class);
      long pkColumnIndex = table.d();
      String value = ((ad) object).realmGet$id();
      long rowIndex = -1L;
      // A null id is searched with table.k, a non-null id with table.a. Both give -1 when no row
      // matches.
      if (value == null) {
        rowIndex = table.k(pkColumnIndex);
      } else {
        rowIndex = table.a(pkColumnIndex, value);
      }
      if (rowIndex != -1L) {
        try {
          // The context is filled immediately before new FriendInfoProxy() so that the proxy's a()
          // can pick up this row. The finally block makes f() run even if construction throws.
          objectContext.a(realm, table.f(rowIndex), realm.f.c(FriendInfo.class), false, Collections.<String> emptyList());
          realmObject = new FriendInfoProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.f();
        }
      } else {
        // With no matching row the call falls back to copy. For example, update=true with id "u1"
        // absent gives rowIndex -1, so a fresh "u1" row is created.
        canUpdate = false;
      }
    }

    if (canUpdate) {
      return update(realm, realmObject, object, cache);
    } else {
      return copy(realm, object, update, cache);
    }
  }

  /**
   * A cache hit returns early. Otherwise a new row is created with the source id as its key, and
   * the new object is registered in the cache before its fields are filled. Only the seven non-key
   * fields are copied, through the managed setters, because realmSet$id throws outside the f()
   * case.
   */
  public static FriendInfo copy(Realm realm, FriendInfo newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (FriendInfo) cachedRealmObject;
    }

    FriendInfo realmObject = realm.createObjectInternal(FriendInfo.class, ((ad) newObject).realmGet$id(), false, Collections.<String>emptyList());
    cache.put(newObject, (RealmObjectProxy) realmObject);
    ad realmObjectSource = (ad) newObject;
    ad realmObjectCopy = (ad) realmObject;

    realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
    realmObjectCopy.realmSet$icon(realmObjectSource.realmGet$icon());
    realmObjectCopy.realmSet$mood(realmObjectSource.realmGet$mood());
    realmObjectCopy.realmSet$distance(realmObjectSource.realmGet$distance());
    realmObjectCopy.realmSet$man(realmObjectSource.realmGet$man());
    realmObjectCopy.realmSet$removed(realmObjectSource.realmGet$removed());
    realmObjectCopy.realmSet$version(realmObjectSource.realmGet$version());
    return realmObject;
  }

  /**
   * Returns the existing row index, taken from d().b().c(), when the object already belongs to a
   * realm with an equal g(). Otherwise it finds the row by id, or uses OsObject.b(table, id) when
   * the search gives -1, records object to row index in the cache, and writes all seven other
   * columns through native setters with a false final flag.
   */
  public static long insertOrUpdate(Realm realm, FriendInfo object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).d().a() != null && ((RealmObjectProxy)object).d().a().g().equals(realm.g())) {
      return ((RealmObjectProxy)object).d().b().c();
    }
    Table table = realm.getTable(FriendInfo.class);
    long tableNativePtr = table.getNativePtr();
    FriendInfoColumnInfo columnInfo = (FriendInfoColumnInfo) realm.f.c(FriendInfo.class);
    long pkColumnIndex = table.d();
    String primaryKeyValue = ((ad) object).realmGet$id();
    long rowIndex;
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    // For example, id "a" not found gives -1, so OsObject.b's return value, say 5, becomes the row
    // written below and the value returned.
    if (rowIndex == -1L) {
      rowIndex = OsObject.b(table, primaryKeyValue);
    }
    cache.put(object, rowIndex);
    // Null strings go to nativeSetNull, so a null field in the source overwrites any existing
    // value in an updated row rather than leaving it.
    String realmGet$name = ((ad) object).realmGet$name();
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
    }
    String realmGet$icon = ((ad) object).realmGet$icon();
    if (realmGet$icon != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.iconIndex, rowIndex, realmGet$icon, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.iconIndex, rowIndex, false);
    }
    String realmGet$mood = ((ad) object).realmGet$mood();
    if (realmGet$mood != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.moodIndex, rowIndex, realmGet$mood, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.moodIndex, rowIndex, false);
    }
    String realmGet$distance = ((ad) object).realmGet$distance();
    if (realmGet$distance != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.distanceIndex, rowIndex, realmGet$distance, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.distanceIndex, rowIndex, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.manIndex, rowIndex, ((ad) object).realmGet$man(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.removedIndex, rowIndex, ((ad) object).realmGet$removed(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, ((ad) object).realmGet$version(), false);
    return rowIndex;
  }

  /**
   * The table, native pointer, column info and key column are looked up once for the whole batch.
   * Any item that is not a FriendInfo fails the cast with ClassCastException.
   */
  public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(FriendInfo.class);
    long tableNativePtr = table.getNativePtr();
    FriendInfoColumnInfo columnInfo = (FriendInfoColumnInfo) realm.f.c(FriendInfo.class);
    long pkColumnIndex = table.d();
    FriendInfo object = null;
    while (objects.hasNext()) {
      object = (FriendInfo) objects.next();
      // An object already in the cache, whether from an earlier item or an earlier call sharing
      // the map, is skipped, so a duplicate in the iterator is written only once.
      if(!cache.containsKey(object)) {
        // A managed object from an equal realm only records its existing row index, with no
        // writes.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).d().a() != null && ((RealmObjectProxy)object).d().a().g().equals(realm.g())) {
          cache.put(object, ((RealmObjectProxy)object).d().b().c());
          continue;
        }
        // The rest of the loop body repeats insertOrUpdate's find-or-create and the seven column
        // writes for this object.
        String primaryKeyValue = ((ad) object).realmGet$id();
        long rowIndex;
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
          rowIndex = OsObject.b(table, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$name = ((ad) object).realmGet$name();
        if (realmGet$name != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$icon = ((ad) object).realmGet$icon();
        if (realmGet$icon != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.iconIndex, rowIndex, realmGet$icon, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.iconIndex, rowIndex, false);
        }
        String realmGet$mood = ((ad) object).realmGet$mood();
        if (realmGet$mood != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.moodIndex, rowIndex, realmGet$mood, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.moodIndex, rowIndex, false);
        }
        String realmGet$distance = ((ad) object).realmGet$distance();
        if (realmGet$distance != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.distanceIndex, rowIndex, realmGet$distance, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.distanceIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.manIndex, rowIndex, ((ad) object).realmGet$man(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.removedIndex, rowIndex, ((ad) object).realmGet$removed(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, ((ad) object).realmGet$version(), false);
      }
    }
  }

  /**
   * Overwrites the seven non-key fields of realmObject with newObject's values, nulls included,
   * and returns realmObject. The id is never touched, and the cache argument is not read.
   */
  static FriendInfo update(Realm realm, FriendInfo realmObject, FriendInfo newObject,
      Map<RealmModel, RealmObjectProxy> cache) {
    ad realmObjectTarget = (ad) realmObject;
    ad realmObjectSource = (ad) newObject;
    realmObjectTarget.realmSet$name(realmObjectSource.realmGet$name());
    realmObjectTarget.realmSet$icon(realmObjectSource.realmGet$icon());
    realmObjectTarget.realmSet$mood(realmObjectSource.realmGet$mood());
    realmObjectTarget.realmSet$distance(realmObjectSource.realmGet$distance());
    realmObjectTarget.realmSet$man(realmObjectSource.realmGet$man());
    realmObjectTarget.realmSet$removed(realmObjectSource.realmGet$removed());
    realmObjectTarget.realmSet$version(realmObjectSource.realmGet$version());
    return realmObject;
  }

  /**
   * An invalid object short-circuits to "Invalid object". Otherwise each string getter is called
   * twice, once for the null test, giving for example FriendInfo =
   * proxy[{id:u1},{name:null},{icon:x},{mood:null},{distance:2km},{man:true},{removed:false},{version:3}].
   */
  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("FriendInfo = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{name:");
    stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{icon:");
    stringBuilder.append(realmGet$icon() != null ? realmGet$icon() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mood:");
    stringBuilder.append(realmGet$mood() != null ? realmGet$mood() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{distance:");
    stringBuilder.append(realmGet$distance() != null ? realmGet$distance() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{man:");
    stringBuilder.append(realmGet$man());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{removed:");
    stringBuilder.append(realmGet$removed());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{version:");
    stringBuilder.append(realmGet$version());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Exact class match is required, so a plain FriendInfo is never equal to a proxy. Equality needs
   * equal realm g() strings, equal table names from b().b().j() and the same row c(), compared
   * null-safely. Two distinct proxies on the same row are therefore equal, and field values are
   * never compared.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (getClass() != obj.getClass()) {
      return false;
    }
    FriendInfoProxy aFriendInfo = (FriendInfoProxy)obj;

    String path = proxyState.a().g();
    String otherPath = aFriendInfo.proxyState.a().g();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.b().b().j();
    String otherTableName = aFriendInfo.proxyState.b().b().j();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.b().c() != aFriendInfo.proxyState.b().c()) return false;

    return true;
  }

  /**
   * Hashes the same three inputs as equals, which keeps the two consistent.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.a().g();
    String tableName = proxyState.b().b().j();
    long rowIndex = proxyState.b().c();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the long into an int by XOR-ing its high and low halves. For example, rowIndex 5 gives
    // 5 ^ 0 = 5, so result = 31 * (previous result) + 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * There is one builder.a call per field, in the same order as FIELD_NAMES. id is the only field
   * with its second and third flags set, and man, removed and version are the only ones with the
   * last flag set.
   */
  private static OsObjectSchemaInfo createExpectedSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FriendInfo");
    builder.a("id", RealmFieldType.STRING, true, true, false);
    builder.a("name", RealmFieldType.STRING, false, false, false);
    builder.a("icon", RealmFieldType.STRING, false, false, false);
    builder.a("mood", RealmFieldType.STRING, false, false, false);
    builder.a("distance", RealmFieldType.STRING, false, false, false);
    builder.a("man", RealmFieldType.BOOLEAN, false, false, true);
    builder.a("removed", RealmFieldType.BOOLEAN, false, false, true);
    builder.a("version", RealmFieldType.INTEGER, false, false, true);
    return builder.a();
  }

  /**
   * Returns the single instance built at class load, so every caller gets the same object.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * The checks run in a fixed order: class present, column count, primary key, then presence, type
   * and table.a result for each field. The first failure throws RealmMigrationNeededException
   * carrying sharedRealm.h(). Only a table that passes every check yields the column info.
   */
  public static FriendInfoColumnInfo validateTable(SharedRealm sharedRealm,
      boolean allowExtraColumns) {
    if (!sharedRealm.a("class_FriendInfo")) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "The 'FriendInfo' class is missing from the schema for this Realm.");
    }
    Table table = sharedRealm.b("class_FriendInfo");
    final long columnCount = table.c();
    // Fewer than 8 columns always fails. More than 8 fails unless allowExtraColumns is true, in
    // which case it is only logged; for example, 9 columns with the flag set logs "expected 8 but
    // was 9" and validation continues.
    if (columnCount != 8) {
      if (columnCount < 8) {
        throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is less than expected - expected 8 but was " + columnCount);
      }
      if (allowExtraColumns) {
        RealmLog.a("Field count is more than expected - expected 8 but was %1$d", columnCount);
      } else {
        throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is more than expected - expected 8 but was " + columnCount);
      }
    }
    // Maps each column name to its type so that the per-field checks below can test presence and
    // type by name.
    Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
    for (long i = 0; i < columnCount; i++) {
      columnTypes.put(table.b(i), table.c(i));
    }

    // Built before the per-field checks because the primary key comparison and every table.a test
    // below use its indexes.
    final FriendInfoColumnInfo columnInfo = new FriendInfoColumnInfo(sharedRealm, table);

    if (!table.e()) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
    }
    // The key column from table.d() must be the same index that addColumnDetails found for "id".
    if (table.d() != columnInfo.idIndex) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Primary Key annotation definition was changed, from field " + table.b(table.d()) + " to field id");
    }
    if (!columnTypes.containsKey("id")) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("id") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'id' in existing Realm file.");
    }
    if (!table.a(columnInfo.idIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
    }
    // The id column, looked up again by name through table.a("id"), must also pass table.j, or
    // validation fails.
    if (!table.j(table.a("id"))) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
    }
    if (!columnTypes.containsKey("name")) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("name") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'name' in existing Realm file.");
    }
    if (!table.a(columnInfo.nameIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("icon")) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'icon' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("icon") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'icon' in existing Realm file.");
    }
    if (!table.a(columnInfo.iconIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'icon' is required. Either set @Required to field 'icon' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("mood")) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'mood' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("mood") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'mood' in existing Realm file.");
    }
    if (!table.a(columnInfo.moodIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'mood' is required. Either set @Required to field 'mood' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("distance")) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'distance' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("distance") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'distance' in existing Realm file.");
    }
    if (!table.a(columnInfo.distanceIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'distance' is required. Either set @Required to field 'distance' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("man")) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'man' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("man") != RealmFieldType.BOOLEAN) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'boolean' for field 'man' in existing Realm file.");
    }
    // The boolean and integer fields reverse the string fields' rule and fail when table.a returns
    // true.
    if (table.a(columnInfo.manIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'man' does support null values in the existing Realm file. Use corresponding boxed type for field 'man' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("removed")) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'removed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("removed") != RealmFieldType.BOOLEAN) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'boolean' for field 'removed' in existing Realm file.");
    }
    if (table.a(columnInfo.removedIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'removed' does support null values in the existing Realm file. Use corresponding boxed type for field 'removed' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("version")) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("version") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'long' for field 'version' in existing Realm file.");
    }
    if (table.a(columnInfo.versionIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'version' does support null values in the existing Realm file. Use corresponding boxed type for field 'version' or migrate using RealmObjectSchema.setNullable().");
    }
    return columnInfo;
  }

  /**
   * The "class_FriendInfo" string is also hard-coded in validateTable, so both places must change
   * together.
   */
  public static String getTableName() {
    return "class_FriendInfo";
  }
}
