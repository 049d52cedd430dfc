/*
 * Binds each list entry's name, mobile number, ID number and formatted amount, and fills two
 * nested two-column image grids from comma-separated photo fields. Each bind creates new image
 * adapters. Tapping an image opens a preview of that grid's photos, starting at the tapped
 * position.
 */
package com.syririo.linahu.aliowner.module.breakfaithuser.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.BreakFaithUser;
import com.syririo.linahu.aliowner.util.MoneyFormatter;
import com.syririo.linahu.aliowner.util.OwnerHelper;

import java.util.ArrayList;
import java.util.List;

public class BreakFaithUserAdapter extends BaseQuickAdapter<BreakFaithUser, BaseViewHolder> {

    public BreakFaithUserAdapter(){
        super(R.layout.item_break_faith_user);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BreakFaithUser item) {

       // setGone shows a section when its flag is true: the ID-card row needs a non-empty photo
       // field, and the license row also needs role_id 7.
       helper.setText(R.id.tv_user_name,item.getUser_name())
               .setText(R.id.tv_mobile,item.getMobile())
               .setText(R.id.tv_id_card_no,item.getIdcard_number())
               .setText(R.id.tv_amount,"¥"+ MoneyFormatter.format(item.getAmount()))
               .setGone(R.id.ll_id_card,!item.getIdcard_photo().isEmpty())
               .setGone(R.id.ll_license,item.getRole_id()==7&&!item.getCo_license().isEmpty());


       RecyclerView rcv_id_card = helper.getView(R.id.rcv_id_card);
       RecyclerView rcv_license = helper.getView(R.id.rcv_license);

       ImageAdapter idCardAdapter = new ImageAdapter();
       ImageAdapter licenseAdapter = new ImageAdapter();

       rcv_id_card.setAdapter(idCardAdapter);
       rcv_id_card.setLayoutManager(new GridLayoutManager(rcv_id_card.getContext(),2));

      rcv_id_card.addItemDecoration(new GridSpacingItemDecoration(2,10,false));

       rcv_license.setAdapter(licenseAdapter);
       rcv_license.setLayoutManager(new GridLayoutManager(rcv_id_card.getContext(),2));

       rcv_license.addItemDecoration(new GridSpacingItemDecoration(2,10,false));

       // Example: an ID-card field of "a,b" gives two grid cells, while an empty field leaves both
       // the list and the grid empty.
       List<String> idCardPhotos = new ArrayList<>();

       // Empty fields are skipped because splitting an empty string would yield one empty entry.
       if(!item.getIdcard_photo().isEmpty()){
           String[] idCards = item.getIdcard_photo().split(",");

           for (int i = 0;i<idCards.length;i++){
               idCardPhotos.add(idCards[i]);
           }

           idCardAdapter.replaceData(idCardPhotos);

       }


       List<String> licensePhotos = new ArrayList<>();

       if(!item.getCo_license().isEmpty()){
           String[] licenses = item.getCo_license().split(",");

           for (int i = 0;i<licenses.length;i++){
               licensePhotos.add(licenses[i]);
           }

           licenseAdapter.replaceData(licensePhotos);

       }

       // Both click handlers capture the lists built in this bind, so the preview receives the
       // same paths the grid shows.
       idCardAdapter.setOnItemClickListener((adapter, view, position) -> {
           OwnerHelper.previewImagesDeletable(rcv_id_card.getContext(),idCardPhotos,position,"null",false);
       });

        licenseAdapter.setOnItemClickListener((adapter, view, position) -> {
            OwnerHelper.previewImagesDeletable(rcv_license.getContext(),licensePhotos,position,"null",false);
        });

    }
}
