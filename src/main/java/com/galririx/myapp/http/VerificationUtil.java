package com.galririx.myapp.http;

/**
 * Checks a mainland mobile number: 11 digits, "1", then 3 to 9, then nine more digits.
 */
public class VerificationUtil {
    public static boolean isPhoneNumber(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
