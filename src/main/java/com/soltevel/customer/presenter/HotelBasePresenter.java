/*
 * Presenter with no added behavior, bound to a plain Object view type through BasePresenter.
 */
package com.soltevel.customer.presenter;

import com.soltevel.library.mvp.BasePresenter;

public class HotelBasePresenter extends BasePresenter<Object> {

}
