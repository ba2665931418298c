/*
 * Lets the user pick a four-level address (province, city, area, street) and returns it as names
 * and ids joined by underscores. onCreate binds the views and calls loadInitialSelection, which
 * either shows the preset passed in or takes the first cached entry at each level from
 * AddressCache. At the first level with no cached data it starts a server load through ApiClient,
 * and the *LoadCallback classes continue the chain downward from there. Tapping a level row opens
 * an AddressListDialog, fed from cache or by a *DialogLoadCallback, and the pick comes back in
 * onAddressSelected, which resets the lower levels and refills them. The labels, rows, lists and
 * ids are package-visible state that those callback classes and AreaResultCallback write directly.
 */
package com.velbelix.clerk.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.velbelix.clerk.R;
import com.velbelix.clerk.adapter.AddressAdapter;
import com.velbelix.clerk.bean.dbbean.AddressBean;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.image.AddressCache;
import com.velbelix.clerk.util.StringUtils;

import java.util.ArrayList;

/**
 * "地址选择"弹出框
 */
public class AreaChoiceDialog extends Dialog implements View.OnClickListener, AddressListDialog.AddressSelectCallback {
    /**
     * Name labels per level; confirm reads their text, not the ids, to decide which levels go into
     * the result.
     */
    TextView provinceView, cityView, areaView, streetView;
    /**
     * Rows the user taps to open a level's picker; the callbacks hide a row (GONE) when its level
     * has no entries.
     */
    RelativeLayout provinceLayout, cityLayout, areaLayout, streetLayout;
    /**
     * Starts automatic location; AutoLocateCallback disables it while locating and
     * AreaResultCallback enables it again.
     */
    Button automaticButton;
    private Button confirmButton;

    private Button cancelButton;

    /**
     * Lists last fetched for each level, from cache or server; the callback classes replace them
     * on load.
     */
    ArrayList<AddressBean> provinces, cities, areas, streets;

    /**
     * Which picker was opened last, from 1 (province) to 4 (street); set in onClick before the
     * list is shown and read by onAddressSelected to decide which level a picked item belongs to.
     */
    private int selectedLevel;

    /**
     * Preset selection with the levels joined by "_", for example names "P_C" with ids "11_1101";
     * an empty name string means there is no preset.
     */
    private String initialNames = "", initialIds = "";
    Context context;
    private AddressListDialog areaPicker;
    /**
     * Ids of the current selection per level, empty when none. Each one is the parent id used to
     * query the next level down, so changing one must clear the ids below it, as onAddressSelected
     * does.
     */
    String provinceId = "", cityId = "", areaId = "", streetId = "";
    public interface OnAreaSelectedListener {
        void onSelected(String areaNames, String areaIds);
    }

    /**
     * Receives the joined names and ids on confirm; cancel dismisses without calling it.
     */
    @android.support.annotation.NonNull
    private OnAreaSelectedListener listener;

    /**
     * Only stores its arguments; the views are looked up in onCreate, so the labels cannot be
     * touched before the dialog is first shown.
     */
    public AreaChoiceDialog(Context context, @android.support.annotation.NonNull OnAreaSelectedListener listener, String initialNames, String initialIds) {
        super(context, R.style.Translucent_NoTitle);
        this.context = context;
        this.listener = listener;
        this.initialNames = initialNames;
        this.initialIds = initialIds;
    }

    /**
     * The id setters change only the stored id and not the label, and loadInitialSelection in
     * onCreate may overwrite them when it applies a preset or defaults.
     */
    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setStreetId(String streetId) {
        this.streetId = streetId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_area_choice);
        automaticButton = (Button) findViewById(R.id.automtic_button);
        provinceView = (TextView) findViewById(R.id.province);
        cityView = (TextView) findViewById(R.id.city);
        areaView = (TextView) findViewById(R.id.area);
        streetView = (TextView) findViewById(R.id.street);
        provinceLayout = (RelativeLayout) findViewById(R.id.update_province);
        cityLayout = (RelativeLayout) findViewById(R.id.update_city);
        areaLayout = (RelativeLayout) findViewById(R.id.update_area);
        streetLayout = (RelativeLayout) findViewById(R.id.update_street);
        confirmButton = ((Button) findViewById(R.id.areachoice_confim));
        cancelButton = ((Button) findViewById(R.id.areachoice_cancel));
        automaticButton.setOnClickListener(this);
        provinceLayout.setOnClickListener(this);
        cityLayout.setOnClickListener(this);
        areaLayout.setOnClickListener(this);
        streetLayout.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // Runs after every view is found, because it writes the labels and toggles the rows.
        loadInitialSelection();
    }

    @Override
    public void onClick(View v) {
        // Each level case records selectedLevel first. If the cache has entries, it opens the
        // picker from cache and passes the current id to the adapter as the marked entry.
        // Otherwise it asks the server and lets the *DialogLoadCallback open the same picker.
        switch (v.getId()) {
            case R.id.update_province:
                selectedLevel = 1;
                provinces = (ArrayList<AddressBean>) AddressCache.getInstance(context).queryByLevel("1");
                if (provinces != null && provinces.size() > 0) {
                    AddressAdapter adapter = new AddressAdapter(context, provinces, provinceId);
                    new AddressListDialog(context, adapter, this).show();
                } else {
                    ApiClient.getProvinces(new ProvinceDialogLoadCallback(this));
                }

                break;
            case R.id.update_city:
                selectedLevel = 2;
                // Cities are children of the current provinceId, so this list only matches the
                // shown province; likewise areas use cityId and streets use areaId.
                cities = (ArrayList<AddressBean>) AddressCache.getInstance(context).queryByParentId(provinceId);
                if (cities != null && cities.size() > 0) {
                    AddressAdapter adapter = new AddressAdapter(context, cities, cityId);
                    new AddressListDialog(context, adapter, this).show();
                } else {
                    ApiClient.getCities(provinceId, new CityDialogLoadCallback(this));
                }
                break;
            case R.id.update_area:
                selectedLevel = 3;
                areas = (ArrayList<AddressBean>) AddressCache.getInstance(context).queryByParentId(cityId);
                if (areas != null && areas.size() > 0) {
                    AddressAdapter adapter2 = new AddressAdapter(context, areas, areaId);
                    new AddressListDialog(context, adapter2, this).show();
                } else {
                    ApiClient.getAreas(cityId, new AreaDialogLoadCallback(this));
                }
                break;
            case R.id.update_street:
                selectedLevel = 4;
                streets = (ArrayList<AddressBean>) AddressCache.getInstance(context).queryByParentId(areaId);
                if (streets != null && streets.size() > 0) {
                    AddressAdapter adapter = new AddressAdapter(context, streets, streetId);
                    new AddressListDialog(context, adapter, this).show();
                } else {
                    ApiClient.getStreets(areaId, new StreetDialogLoadCallback(this));
                }

                break;
            case R.id.automtic_button:
                // AutoLocateCallback is the action that starts locating once the prompt is
                // confirmed.
                DialogHelper.showConfirmDialog(context.getResources().getString(R.string.automatic_position_message), new AutoLocateCallback(this), "取消", "同意");
                break;
            case R.id.areachoice_confim://确认选择
                // Province is always included and city only when its label is non-empty; area and
                // street are checked only inside the city branch, each by its own label. Example:
                // labels P, C, A and an empty street with ids 1, 2, 3 give "P_C_A" and "1_2_3".
                StringBuilder areaNames = new StringBuilder(provinceView.getText().toString());
                StringBuilder areaIds = new StringBuilder(provinceId);
                if (StringUtils.isNotEmpty(cityView.getText().toString())) {
                    areaNames.append("_").append(cityView.getText().toString());
                    areaIds.append("_").append(cityId);
                    if (StringUtils.isNotEmpty(areaView.getText().toString())) {
                        areaNames.append("_").append(areaView.getText().toString());
                        areaIds.append("_").append(areaId);
                    }
                    if (StringUtils.isNotEmpty(streetView.getText().toString())) {
                        areaNames.append("_").append(streetView.getText().toString());
                        areaIds.append("_").append(streetId);
                    }
                }
                // The listener runs before dismiss, while the labels still hold the confirmed
                // values.
                listener.onSelected(areaNames.toString(), areaIds.toString());
                dismiss();

                break;
            case R.id.areachoice_cancel:
                dismiss();

                break;
        }
    }

    /**
     * Builds but does not start an AMap client: high-accuracy mode, address lookup on, one-shot
     * when the argument is true, a 2000 ms interval and mock locations off. The caller must call
     * startLocation, as AutoLocateCallback does.
     */
    public AMapLocationClient createLocationClient(boolean aMapLocationOption) {
        AMapLocationClient mLocationClient;
        AMapLocationClientOption locationOption;
        AMapLocationListener mLocationListener;
        mLocationClient = new AMapLocationClient(context);
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息
        locationOption.setNeedAddress(true);
        //设置是否只定位一次
        locationOption.setOnceLocation(aMapLocationOption);
        if (locationOption.isOnceLocationLatest()) {
            locationOption.setOnceLocationLatest(true);
        }
        //设置是否允许模拟位置
        locationOption.setWifiActiveScan(true);
        locationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        locationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(locationOption);
        // The listener is bound to this dialog; AreaResultCallback reaches it as owner.dialog to
        // write the located region into the labels.
        mLocationListener = new AreaLocationListener(AreaChoiceDialog.this);
        //回调监听
        mLocationClient.setLocationListener(mLocationListener);
        return mLocationClient;
    }

    @Override
    public void onAddressSelected(AddressBean addressBean) {
        if (selectedLevel == 1) {
            provinceView.setText(addressBean.getName());

            // Clearing first keeps the names and ids of the old province from surviving when a
            // lower level ends up empty.
            cityView.setText("");
            cityId = "";
            areaView.setText("");
            areaId = "";
            streetView.setText("");
            streetId = "";
            provinceId = addressBean.getId();
            cities = (ArrayList<AddressBean>) AddressCache.getInstance(context).queryByParentId(provinceId);//每次点击，都选择市里面的第一个
            if (cities != null && cities.size() > 0) {
                cityLayout.setVisibility(View.VISIBLE);
                cityView.setText(cities.get(0).getName());
                cityId = cities.get(0).getId();

                areas = (ArrayList<AddressBean>) AddressCache.getInstance(context).queryByParentId(cities.get(0).getId());//每次点击，都选择区里面的第一个

                if (areas != null && areas.size() > 0) {
                    areaLayout.setVisibility(View.VISIBLE);
                    areaView.setText(areas.get(0).getName());
                    areaId = areas.get(0).getId();

                    streets = (ArrayList<AddressBean>) AddressCache.getInstance(context).queryByParentId(areas.get(0).getId());//每次点击，都选择街道里面的第一个
                    if (streets != null && streets.size() > 0) {
                        streetLayout.setVisibility(View.VISIBLE);
                        streetView.setText(streets.get(0).getName());
                        streetId = streets.get(0).getId();

                    } else {
                        loadStreets(areas.get(0).getId(), context);
                    }
                } else {
                    loadAreas(cities.get(0).getId(), context);
                }
            } else {
                loadCities(provinceId, context);
            }

        } else if (selectedLevel == 2) {
            // City picked: area and street are cleared and refilled from the first cached area of
            // this city.
            cityView.setText(addressBean.getName());
            cityId = addressBean.getId();

            areaView.setText("");
            areaId = "";
            streetView.setText("");
            streetId = "";

            areas = (ArrayList<AddressBean>) AddressCache.getInstance(context).queryByParentId(cityId);//每次点击，都选择区里面的第一个

            if (areas != null && areas.size() > 0) {
                areaLayout.setVisibility(View.VISIBLE);
                areaView.setText(areas.get(0).getName());
                areaId = areas.get(0).getId();

                streets = (ArrayList<AddressBean>) AddressCache.getInstance(context).queryByParentId(areas.get(0).getId());//每次点击，都选择街道里面的第一个
                if (streets != null && streets.size() > 0) {
                    streetLayout.setVisibility(View.VISIBLE);
                    streetView.setText(streets.get(0).getName());
                    streetId = streets.get(0).getId();
                } else {
                    loadStreets(areas.get(0).getId(), context);
                }
            } else {
                loadAreas(cityId, context);
            }
        } else if (selectedLevel == 3) {
            // Area picked: only the street is reset and refilled.
            areaView.setText(addressBean.getName());
            areaId = addressBean.getId();
            streetView.setText("");
            streetId = "";
            streets = (ArrayList<AddressBean>) AddressCache.getInstance(context).queryByParentId(areaId);//每次点击，都选择街道里面的第一个
            if (streets != null && streets.size() > 0) {
                streetLayout.setVisibility(View.VISIBLE);
                streetView.setText(streets.get(0).getName());
                streetId = streets.get(0).getId();
            } else {
                loadStreets(areaId, context);
            }
        } else if (selectedLevel == 4) {
            // Street is the last level, so nothing below needs resetting.
            streetId = addressBean.getId();
            streetView.setText(addressBean.getName());
        }
    }

    /**
     * With a preset, it splits the names and ids on "_" and shows them as given. Without one, it
     * walks down from the first cached province, taking the first child at each level, and starts
     * a server load at the first level the cache lacks. With an empty province cache,
     * loadProvinces can fill all four levels by chaining.
     */
    public void loadInitialSelection() {
        //显示初始化地址名称或默认地址名称
        if (!initialNames.equals("")) {
            String[] names = initialNames.split("_");
            String[] ids = initialIds.split("_");
            showSelection(names, ids);
        } else {
            //初始化地址名称
            provinces = (ArrayList<AddressBean>) AddressCache.getInstance(context).queryByLevel("1");
            if (provinces != null && provinces.size() > 0) {
                provinceView.setText(provinces.get(0).getName());
                provinceId = provinces.get(0).getId();

                cities = (ArrayList<AddressBean>) AddressCache.getInstance(context).queryByParentId(provinces.get(0).getId());//每次点击，都选择市里面的第一个
                if (cities != null && cities.size() > 0) {
                    cityLayout.setVisibility(View.VISIBLE);
                    cityView.setText(cities.get(0).getName());
                    cityId = cities.get(0).getId();

                    areas = (ArrayList<AddressBean>) AddressCache.getInstance(context).queryByParentId(cities.get(0).getId());//每次点击，都选择区里面的第一个

                    if (areas != null && areas.size() > 0) {
                        areaLayout.setVisibility(View.VISIBLE);
                        areaView.setText(areas.get(0).getName());
                        areaId = areas.get(0).getId();

                        streets = (ArrayList<AddressBean>) AddressCache.getInstance(context).queryByParentId(areas.get(0).getId());//每次点击，都选择街道里面的第一个
                        if (streets != null && streets.size() > 0) {
                            streetLayout.setVisibility(View.VISIBLE);
                            streetView.setText(streets.get(0).getName());
                            streetId = streets.get(0).getId();

                        } else {
                            loadStreets(areas.get(0).getId(), context);
                        }
                    } else {
                        loadAreas(cities.get(0).getId(), context);
                    }
                } else {
                    loadCities(provinces.get(0).getId(), context);

                }

            } else {
                loadProvinces(context);
            }
        }
    }

    /**
     * The number of names decides how many levels are set: a length from 1 to 4 sets that many
     * labels and ids and hides the rows below. Example: "P_C" gives length 2, so province and city
     * are set and the area and street rows are hidden. This method only hides rows and never shows
     * them, and any other length changes nothing.
     */
    public void showSelection(String[] names, String[] ids) {
        if (names != null && ids != null)
            switch (names.length) {
                case 1:
                    provinceView.setText(names[0]);
                    cityLayout.setVisibility(View.GONE);
                    areaLayout.setVisibility(View.GONE);
                    streetLayout.setVisibility(View.GONE);
                    provinceId = ids[0];
                    break;

                case 2:
                    provinceView.setText(names[0]);
                    cityView.setText(names[1]);
                    areaLayout.setVisibility(View.GONE);
                    streetLayout.setVisibility(View.GONE);
                    provinceId = ids[0];
                    cityId = ids[1];
                    break;

                case 3:
                    provinceView.setText(names[0]);
                    cityView.setText(names[1]);
                    areaView.setText(names[2]);

                    streetLayout.setVisibility(View.GONE);
                    provinceId = ids[0];
                    cityId = ids[1];
                    areaId = ids[2];
                    break;

                case 4:
                    provinceView.setText(names[0]);
                    cityView.setText(names[1]);
                    areaView.setText(names[2]);
                    streetView.setText(names[3]);
                    provinceId = ids[0];
                    cityId = ids[1];
                    areaId = ids[2];
                    streetId = ids[3];
                    break;
            }
    }

    /**
     * Each load* method only starts a request. Its *LoadCallback selects the first returned entry,
     * saves the list to AddressCache and starts the next lower load, so provinces lead to cities,
     * areas and streets in turn.
     */
    public void loadStreets(String areaId, Context context) {
        ApiClient.getStreets(areaId, new StreetLoadCallback(this, context));
    }

    public void loadAreas(String cityCode, Context context) {
        ApiClient.getAreas(cityCode, new AreaLoadCallback(this, context));
    }

    public void loadCities(String provinceCode, Context context) {
        ApiClient.getCities(provinceCode, new CityLoadCallback(this, context));
    }

    public void loadProvinces(Context context) {
        ApiClient.getProvinces(new ProvinceLoadCallback(this, context));
    }
}
