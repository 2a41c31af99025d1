// Plain stand-in for the social-login helper's settings (sign-in service): app id, package name and permissions.
package com.socialkit.facebook.session;

/**
 * Settings filled in through the nested Builder; an unset app id or package name stays null, and
 * permissions default to an empty array.
 */
public class FacebookSettings {
    private final String appId;
    private final String packageName;
    private final Permission[] permissions;

    private FacebookSettings(Builder builder) {
        appId = builder.appId;
        packageName = builder.packageName;
        permissions = builder.permissions;
    }

    public String getAppId() {
        return appId;
    }

    public String getPackageName() {
        return packageName;
    }

    public Permission[] getPermissions() {
        return permissions;
    }

    public static class Builder {
        private String appId;
        private String packageName;
        private Permission[] permissions = new Permission[0];

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public Builder setPermissions(Permission[] permissions) {
            this.permissions = permissions;
            return this;
        }

        public FacebookSettings build() {
            return new FacebookSettings(this);
        }
    }
}
