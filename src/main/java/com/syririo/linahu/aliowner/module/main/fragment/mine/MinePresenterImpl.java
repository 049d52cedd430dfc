/*
 * Presenter given to MineFragment; attachView stores nothing and the class has no fields.
 */
package com.syririo.linahu.aliowner.module.main.fragment.mine;

public class MinePresenterImpl implements MinePresenter {

  @Override
  public void attachView(MineViewContract view) {
  }

}
