/*
 * Fluent helper for moving objects between activities as JSON. put2 and its aliases store each
 * object's Gson JSON in a map keyed by its class name, or by the first element's class name plus
 * "_list" for a non-empty list. start and startForResult serialise that map into one
 * "IntentHelpKey" string extra. On the receiving side, get parses that extra back into the map and
 * deserialises the entry for the requested class. Use from(context), to(target), the puts, then
 * start.
 */
package com.syririo.linahu.aliowner.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.util.ArrayMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.syririo.linahu.aliowner.R;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class IntentHelper {

    /**
     * Maps class name to JSON, one entry per key, so putting two objects of the same class keeps
     * only the last.
     */
    private Map<String,String> extras = new ArrayMap<>();
    private Intent intent;

    private Context context;
    private Class<? extends Activity> targetActivity;

    private IntentHelper(Context context){
        this.context = context;
    }

    public static IntentHelper from(Context context){
        return new IntentHelper(context);
    }

    public IntentHelper to(Class<? extends Activity> targetActivity){
        this.targetActivity = targetActivity;
        return  this;
    }


    /**
     * Fills extras from the starting Activity's intent; values are read with getAsString, so each
     * must be a JSON string, as start writes them. Any parse failure is swallowed and leaves
     * extras as they were.
     */
    private void parseIntentExtras(){
        if (intent == null){
            if (context instanceof Activity){
                intent = ((Activity) context).getIntent();
            }
        }
        if (null != intent) {
            String json = intent.getStringExtra("IntentHelpKey");
            if(json!=null) {
                try {
                    Set<Map.Entry<String, JsonElement>> entrySet = new JsonParser().parse(json).getAsJsonObject().entrySet();
                    for (Map.Entry<String, JsonElement> entry : entrySet) {
                        extras.put(entry.getKey(), entry.getValue().getAsString());
                    }
                }catch (Exception e){

                }
            }
        }
    }
    public IntentHelper put2(Object object){
        if(object != null) {
            // Lists go through putList, where an empty list stores nothing.
            if (object instanceof List) {
                return putList((List) object);
            } else {
                // Keyed by the runtime class, for example com.x.User for a User, so
                // get(User.class) finds it; an instance of a subclass is stored under the
                // subclass's name.
                extras.put(object.getClass().getName(), GsonUtils.toJson(object));
            }
        }
        return this;
    }

    /**
     * put, putData, putJson and webPut are put2 under the names the screens use.
     */
    public IntentHelper put(Object object){
        return put2(object);
    }

    public IntentHelper putData(Object object){
        return put2(object);
    }

    public IntentHelper putJson(Object object){
        return put2(object);
    }

    public IntentHelper webPut(Object object){
        return put2(object);
    }

    public <T> T get(Class<T> clazz){
        // Parses only while extras is empty, so a helper that already holds put values does not
        // read the incoming intent.
        if(extras.isEmpty()){
            parseIntentExtras();
        }

        if(!extras.isEmpty()){
            if(extras.containsKey(clazz.getName())){
                // Returns null unless an entry has exactly clazz.getName() as its key.
                return GsonUtils.fromJson(extras.get(clazz.getName()),clazz);
            }

        }
        return null;
    }
    private IntentHelper putList(List list){
        if(list!=null && list.size() >0 ){
            // Keyed by the first element's class, for example com.x.User_list for a list of User,
            // while the JSON holds every element.
            extras.put(list.get(0).getClass().getName()+"_list",GsonUtils.toJson(list));

        }

        return this;
    }



    /**
     * Does nothing without a target; after starting, it treats context as an Activity to replace
     * the default transition with R.anim.zero_anim for both enter and exit.
     */
    public void start(){
        if(targetActivity != null){
            Intent targetIntent = new Intent(context,targetActivity);
            targetIntent.putExtra("IntentHelpKey",GsonUtils.toJson(extras));
            context.startActivity(targetIntent);
            ((Activity)context).overridePendingTransition(R.anim.zero_anim,R.anim.zero_anim);
        }
    }


    public void startForResult(int requestCode){
        // Does nothing unless a target is set and context is an Activity; the result arrives in
        // that Activity's onActivityResult with requestCode.
        if(targetActivity != null && context instanceof Activity){
            Intent targetIntent = new Intent(context,targetActivity);
            targetIntent.putExtra("IntentHelpKey",GsonUtils.toJson(extras));
            ((Activity)context).startActivityForResult(targetIntent,requestCode);
        }
    }

}
