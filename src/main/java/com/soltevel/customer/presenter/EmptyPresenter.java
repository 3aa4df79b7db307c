/*
 * Adds nothing to BasePresenter; its view type is plain Object.
 */
package com.soltevel.customer.presenter;

import com.soltevel.library.mvp.BasePresenter;

public class EmptyPresenter extends BasePresenter<Object> {

}
