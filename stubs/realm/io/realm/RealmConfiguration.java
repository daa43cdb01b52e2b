// Stand-in for Realm (io.realm): names a store; configurations with the same name share its data.
package io.realm;

import java.io.File;

public class RealmConfiguration {
    final String name;

    RealmConfiguration(String name) {
        this.name = name;
    }

    // Where the Realm file would be: the app's files folder once Realm.init has run.
    public String getPath() {
        // Before Realm.init the path is relative to the working folder, whereas Realm's Builder
        // throws when init has not run.
        return new File(Realm.context == null ? null : Realm.context.getFilesDir(), name).getAbsolutePath();
    }

    public static class Builder {
        private String name = "default.realm";

        public Builder name(String name) {
            if (name == null || name.isEmpty()) throw new IllegalArgumentException("A non-empty filename must be provided");
            this.name = name;
            return this;
        }

        // The store has no schema versions, so there is never a migration to skip.
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        // The store keeps any model class, so the modules' class lists are not needed.
        public Builder modules(Object baseModule, Object... additionalModules) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name);
        }
    }
}
