// Stand-in for the sign-in service's signed-in Google+ person. No sign-in service is reached:
// nobody is signed in unless a caller signs a person in, and only tests do.
package com.google.android.gms.plus.a.b;

public class h {

    private static h signedIn;

    private final String imageUrl;

    public h(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /** The signed-in person, or null. */
    public static h a() {
        return signedIn;
    }

    /** Signs this person in, or nobody with null. */
    public static void a(h person) {
        signedIn = person;
    }

    /** The address of the person's profile image. */
    public String getImageUrl() {
        return imageUrl;
    }
}
