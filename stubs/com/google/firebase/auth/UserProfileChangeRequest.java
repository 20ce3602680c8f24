// Stand-in for Firebase Authentication's UserProfileChangeRequest (firebase-auth is not served):
// the profile fields to change; a field set to null is removed.
package com.google.firebase.auth;

import android.net.Uri;

/**
 * Collects profile fields through the Builder, with flags marking which were set, so
 * FirebaseUser.updateProfile changes only those, clearing any set to null.
 */
public class UserProfileChangeRequest {
    private final String displayName;
    private final Uri photoUri;
    final boolean displayNameSet;
    final boolean photoUriSet;

    private UserProfileChangeRequest(Builder builder) {
        displayName = builder.displayName;
        photoUri = builder.photoUri;
        displayNameSet = builder.displayNameSet;
        photoUriSet = builder.photoUriSet;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUri() {
        return photoUri;
    }

    public static class Builder {
        private String displayName;
        private Uri photoUri;
        private boolean displayNameSet;
        private boolean photoUriSet;

        public String getDisplayName() {
            return displayName;
        }

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            displayNameSet = true;
            return this;
        }

        public Uri getPhotoUri() {
            return photoUri;
        }

        public Builder setPhotoUri(Uri photoUri) {
            this.photoUri = photoUri;
            photoUriSet = true;
            return this;
        }

        public UserProfileChangeRequest build() {
            return new UserProfileChangeRequest(this);
        }
    }
}
