// Stand-in for Realm (io.realm), which cannot load its native library here. Compile-only: the
// generated proxies that call this are never run by the in-memory store (see io.realm.Realm).
package io.realm.internal;

import io.realm.RealmFieldType;

public class OsObjectSchemaInfo {
    public static class Builder {
        /**
         * Constructing throws here; Realm's Builder collects properties for the native schema.
         */
        public Builder(String className) { throw new UnsupportedOperationException(); }
        public Builder a(String name, RealmFieldType type, boolean primaryKey, boolean indexed, boolean required) { throw new UnsupportedOperationException(); }
        public Builder a(String name, RealmFieldType type, String linkedClass) { throw new UnsupportedOperationException(); }
        public OsObjectSchemaInfo a() { throw new UnsupportedOperationException(); }
    }

    public static class a_2 extends Builder {
        public a_2(String className) { super(className); }
    }
}
