/*
 * Runs an AMap input-tip search for the city passed in the intent and returns the chosen tip to
 * the caller. Each non-blank text change sends a new asynchronous tip request, whose reply arrives
 * in onGetInputtips. Only tips that have a point are listed. Tapping a row sets result code 1 with
 * the tip under "ExtraTip" and closes the screen.
 */
package com.syririo.linahu.aliowner.module.map;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.map.adapter.TipAdapter;
import com.syririo.linahu.aliowner.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MapSearchActivity extends AppCompatActivity implements SearchView.OnQueryTextListener, Inputtips.InputtipsListener, AdapterView.OnItemClickListener, View.OnClickListener {

    private SearchView searchView;

    private Activity activity;
    private List<Tip> tips;
    private TipAdapter tipAdapter;
    private ListView resultList;
    private LinearLayout backView;
    private Intent intent;
    private String locationCity;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_search);

        activity = this;
        intent = this.getIntent();
        // getExtras must not be null, so the launching intent needs extras; the locationCity value
        // limits every tip query.
        locationCity = intent.getExtras().getString("locationCity");

        initSearchView();
        resultList = (ListView) findViewById(R.id.surround_result_list);
        resultList.setOnItemClickListener(this);
        backView = (LinearLayout) findViewById(R.id.top_bar_back_layout);
        backView.setOnClickListener(this);
    }

    private void initSearchView() {
        searchView = (SearchView) findViewById(R.id.surround_search);
        searchView.setOnQueryTextListener(this);
        // These calls open the search field right away instead of showing it as a collapsed icon.
        searchView.setIconified(false);
        searchView.onActionViewExpanded();
        searchView.setIconifiedByDefault(true);
        searchView.setSubmitButtonEnabled(false);
    }

    /**
     * Returns true for null, empty or whitespace-only text, for example "  ".
     */
    public static boolean isBlank(final String value) {
        return (value == null || value.trim().length() == 0);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.top_bar_back_layout) {
            finish();

        }
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Every change fires its own request, and the reply that arrives last replaces the list.
        // Blank text clears the current list only once an adapter exists.
        if (!isBlank(newText)) {
            InputtipsQuery inputquery = new InputtipsQuery(newText, locationCity);
            Inputtips inputTips = new Inputtips(activity.getApplicationContext(), inputquery);
            inputTips.setInputtipsListener(this);
            inputTips.requestInputtipsAsyn();
        } else {
            if (tipAdapter != null && tips != null) {
                tips.clear();
                tipAdapter.notifyDataSetChanged();
            }
        }

        // Returning false leaves the SearchView's default handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // Only code 1000 is treated as a result; any other code shows an error toast and leaves
        // the list unchanged.
        if (rCode == 1000) {
            tips = new ArrayList<>();
            for (int i = 0; i < tipList.size(); i++) {
                // Tips without a point are dropped, so every listed tip carries coordinates.
                if (tipList.get(i).getPoint() != null) {
                    tips.add(tipList.get(i));
                }
            }
            // A new adapter is built for each reply, replacing the previous list.
            tipAdapter = new TipAdapter(
                    getApplicationContext(), tips);
            resultList.setAdapter(tipAdapter);
            tipAdapter.notifyDataSetChanged();
        } else {
            ToastUtil.show("查询出错啦");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // tips is null until the first successful reply arrives.
        if (tips != null) {
            Tip tip = (Tip) parent.getItemAtPosition(position);
            Intent result = new Intent();
            result.putExtra("ExtraTip", tip);
            // The caller must match result code 1 and read the "ExtraTip" extra to receive the
            // tip.
            setResult(1, result);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
