/*
 * Actions the form asks of its presenter: load skill options, load provinces for the address
 * picker, and submit a posting.
 */
package com.syririo.linahu.aliowner.module.employ.employ.add;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

interface AddEmployPresenter extends BasePresenter<AddEmployUi> {

    void loadSkills();


    void loadProvinces();

    void submitEmployment(JsonObject parameter);
}
