package com.galririx.myapp.http;

/**
 * Checks a mainland mobile number: 11 digits, "1", then 3 to 9, then nine more digits; holds the
 * pattern that the email screens match an address against.
 */
public class VerificationUtil {
    /** A name, "@", then one or more domain labels and a top-level domain of two or more letters. */
    public static final String EMAIL = "[a-zA-Z0-9_\\-\\.]+@[a-zA-Z0-9\\-]+(\\.[a-zA-Z0-9\\-]+)*\\.[a-zA-Z]{2,}";

    public static boolean isPhoneNumber(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
