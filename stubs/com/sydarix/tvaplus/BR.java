// Stand-in for the BR class that the data binding compiler generates for the app (the data
// binding runtime and compiler are not served): the variable id the bindings notify for viewModel.
package com.sydarix.tvaplus;

public class BR {
    public static final int _all = 0;
    public static final int viewModel = 6;
}
