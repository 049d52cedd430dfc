/*
 * Shows each shipping address as a row with a check box and a popup menu, and reports user actions
 * through ShipAddressActionListener. The selection is kept on the adapter as the address id, so
 * bindData can check the right row whatever its position, even after setData replaces the list.
 * Checking a row rebinds every row and then calls onItemSelected. The menu either opens
 * AddShipAddressActivity with the address for editing or passes the address id to onDeleteClick.
 */
package com.syririo.linahu.aliowner.module.carmanager.shipaddress.list.adapter;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliowner.base.mvp.BaseViewHolder2;
import com.syririo.linahu.aliowner.bean.ShipAddress;
import com.syririo.linahu.aliowner.module.carmanager.shipaddress.add.AddShipAddressActivity;
import com.syririo.linahu.aliowner.util.IntentHelper;

import java.util.ArrayList;
import java.util.List;

import me.kareluo.ui.OptionMenuView;
import me.kareluo.ui.OptionMenu;
import me.kareluo.ui.PopupMenuView;

public class ShipAddressAdapter
    extends BaseRecyclerAdapter<ShipAddress, ShipAddressAdapter.ShipAddressAdapterViewHolder> {

  public interface ShipAddressActionListener {
    void onItemSelected(ShipAddress address);

    void onDeleteClick(int id);
  }

  /**
   * Must be set before a row is clicked or a menu item is chosen, because both call it without a
   * null check.
   */
  private ShipAddressActionListener actionListener;

  private int selectedPosition = -1;

  /**
   * Id of the checked address; null means nothing is selected. Survives list reloads.
   */
  private Integer selectedId = null;

  public void setActionListener(ShipAddressActionListener actionListener) {
    this.actionListener = actionListener;
  }

  @Override protected ShipAddressAdapterViewHolder onCreateViewHolder(ViewGroup parent) {
    return new ShipAddressAdapterViewHolder(parent,this);
  }

  public static final class ShipAddressAdapterViewHolder
      extends BaseViewHolder2<ShipAddress> {

    /**
     * Gives the holder access to the adapter's selection fields and its listener.
     */
    ShipAddressAdapter adapter;

    @BindView(R.id.llCheck) LinearLayout llCheck;
    @BindView(R.id.cb_check) CheckBox cb_check;
    @BindView(R.id.tvName) TextView tvName;
    @BindView(R.id.tvMobile) TextView tvMobile;
    @BindView(R.id.tvAddress) TextView tvAddress;
    @BindView(R.id.ivMore) ImageView ivMore;

    public ShipAddressAdapterViewHolder(ViewGroup parent,ShipAddressAdapter adapter) {
      super(parent);
      this.adapter=adapter;
    }

    @Override public void bindData(ShipAddress data, int pos) {
      tvName.setText(data.getName());
      tvAddress.setText(data.getFormatAddress());
      tvMobile.setText(data.getMobile());
      // Both branches are needed because holders are recycled; without the else, a reused row
      // would keep the tick from the row it showed before. While selectedId is null, every row is
      // unchecked.
      if (adapter.selectedId != null && adapter.selectedId.equals(data.getId())) {
        cb_check.setChecked(true);
      } else {
        cb_check.setChecked(false);
      }
      llCheck.setOnClickListener(v -> {
        // Stores the address id as well as the position, so the check follows the address after
        // the list reloads.
        adapter.selectedPosition = pos;
        adapter.selectedId = data.getId();
        // Rebinding every row clears the tick on the previous selection. For example, selecting id
        // 7 after id 3 rebinds both rows, and only the row with id 7 matches selectedId.
        adapter.notifyDataSetChanged();
        adapter.actionListener.onItemSelected(data);
      });

      // A new menu is built on every bind, with two items ("编辑" edit, "删除" delete) whose titles
      // are matched by text in the click handler.
      PopupMenuView optionMenu=new PopupMenuView(getContext());
      List<OptionMenu> menu =new ArrayList<>();
      menu.add(new OptionMenu("编辑"));
      menu.add(new OptionMenu("删除"));
      optionMenu.setMenuItems(menu);
      optionMenu.setOrientation(1);
      optionMenu.setOnMenuClickListener(new OptionMenuView.OnOptionMenuClickListener() {
        @Override
        public boolean onOptionMenuClick(int index, OptionMenu menuItem) {
          // Edit passes the whole address to the add screen through IntentHelper; delete passes
          // only the id.
          if (menuItem.getTitle().equals("编辑")){
            IntentHelper helper = IntentHelper.from(getContext());
            helper.put2(data);
            helper.to(AddShipAddressActivity.class);
            helper.start();
          } else if (menuItem.getTitle().equals("删除")) {
            adapter.actionListener.onDeleteClick(data.getId());
          }
          return true;
        }
      });
      ivMore.setOnClickListener(v -> {
        optionMenu.show(ivMore);
      });
    }

    @Override public int getLayoutId() {
      return R.layout.item_ship_address;
    }
  }
}
