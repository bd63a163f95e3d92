/*
 * Empty ViewModel base that serves as the upper bound for view models in BaseViewModelFragment.
 */
package com.lib.common.base;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {

}
