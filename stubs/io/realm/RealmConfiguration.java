// Stands in for io.realm.RealmConfiguration (Realm is not served for a JVM). Its builder a_2 is called as
// a(name) (a file under the app's files directory), b(assetFile) (a file in assets) and a() (build).
package io.realm;

public class RealmConfiguration {

    final String name;
    final String assetFile;

    RealmConfiguration(String name, String assetFile) {
        this.name = name;
        this.assetFile = assetFile;
    }

    public static class a_2 {
        private String name;
        private String assetFile;

        public a_2 a(String name) {
            this.name = name;
            return this;
        }

        public a_2 b(String assetFile) {
            this.assetFile = assetFile;
            return this;
        }

        public RealmConfiguration a() {
            // Realm defaults the name to default.realm; here a null name selects the asset.
            return new RealmConfiguration(name, assetFile);
        }
    }
}
