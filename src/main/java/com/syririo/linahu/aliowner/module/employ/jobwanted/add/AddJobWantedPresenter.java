/*
 * Actions the add-job-wanted screen asks for: fetch skills, fetch provinces, and submit the filled
 * form as a JSON object.
 */
package com.syririo.linahu.aliowner.module.employ.jobwanted.add;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

interface AddJobWantedPresenter extends BasePresenter<AddJobWantedMvpView> {

    void loadSkills();

    void loadProvinces();

    void submitJobWanted(JsonObject jsonObject);
}
