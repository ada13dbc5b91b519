/*
 * Abstract, package-private class whose two static helpers and one private instance method each
 * return null without reading their parameters; the private zoneOffset field is not assigned or
 * read in the class.
 */
package app.calc.ui.fragment;

import java.security.AccessControlException;
import java.security.BasicPermission;
import java.security.NoSuchAlgorithmException;
import java.security.PolicySpi;
import java.time.ZoneOffset;
import java.util.ArrayList;

abstract class ZoneHolder {

    static NoSuchAlgorithmException createAlgorithmError(){
        return null;
    }
    static ArrayList buildList(Math math, Long roundingError, PolicySpi policy){
        return null;
    }
    private BasicPermission buildPermission(AccessControlException controlError, Error error,
                                            TypeNotPresentException notPresentException){
        return null;
    }

    private ZoneOffset zoneOffset;
}
