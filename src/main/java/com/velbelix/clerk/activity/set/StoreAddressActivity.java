/*
 * Lets the user build a store address from four cascading regions (province, city, area and
 * street) plus free-text detail, and returns it to the caller. Each region row reads its choices
 * from AddressCache and shows an AddressListDialog, or asks the server when the cache is empty.
 * pickLevel records which row opened the dialog, so onAddressSelected knows what to update.
 * Choosing a region fills every lower level with the first cached child; where a level is not
 * cached, a load method fetches it instead. Save joins names and ids into two "_"-separated paths
 * and finishes with RESULT_ADDRESS.
 */
package com.velbelix.clerk.activity.set;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.adapter.AddressAdapter;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.bean.dbbean.AddressBean;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.image.AddressCache;
import com.velbelix.clerk.util.StringUtils;
import com.velbelix.clerk.view.AddressListDialog;
import com.velbelix.clerk.view.DialogHelper;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_store_address)
public class StoreAddressActivity extends BusinessBaseActivity implements AddressListDialog.AddressSelectCallback {
    /**
     * Result code the caller matches in onActivityResult; the two extras below carry the name path
     * and the id path.
     */
    public static final int RESULT_ADDRESS=4;
    public static final String EXTRA_ADDRESS="address";
    public static final String EXTRA_ID="id";
    @ViewInject(R.id.text_province)
    TextView provinceView;
    @ViewInject(R.id.text_city)
    TextView cityView;
    @ViewInject(R.id.text_area)
    TextView areaView;
    @ViewInject(R.id.text_street)
    TextView streetView;
    ArrayList<AddressBean> provinces;
    ArrayList<AddressBean> cities;
    ArrayList<AddressBean> areas;
    ArrayList<AddressBean> streets;
    /**
     * Level of the row whose dialog is open: 1 province, 2 city, 3 area, 4 street. Each row click
     * sets it before the dialog shows, and onAddressSelected reads it.
     */
    private int pickLevel;
    /**
     * Ids of the current selection at each level. Each child query uses the level above, so a city
     * list needs provinceId, an area list needs cityId, and so on.
     */
    String provinceId;
    String cityId;
    String areaId;
    String streetId;
    @ViewInject(R.id.detailed_address)
    private EditText detailedAddressInput;
    private String initialAddress;
    private String initialId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        getTitleBar().setTitle(getResources().getString(R.string.store_address));
        // initAddressView calls equals on this value, so it must not be null; an empty one means
        // no saved address and triggers the default cascade.
        initialAddress = getIntentString("address");
        initialId = getIntentString("id");
        initAddressView();
    }

    @Event(R.id.layout_province)
    private void onProvinceClick(View view) {
        pickLevel = 1;
        // Level "1" rows are provinces; the adapter also receives the current provinceId.
        provinces = (ArrayList) AddressCache.getInstance(this).queryByLevel("1");
        if (provinces != null && provinces.size() > 0) {
            AddressListDialog dialog = new AddressListDialog(this, new AddressAdapter(this, provinces, provinceId), this);
            dialog.show();
        } else {
            // With no cached provinces the list is requested from the server with
            // ProvinceListCallback instead of opening a dialog here.
            ApiClient.getProvinces(new ProvinceListCallback(this));
        }
    }

    @Event(R.id.layout_city)
    private void onCityClick(View view) {
        pickLevel = 2;
        // Cities are the cached children of the selected province; an empty cache falls back to
        // the server with CityListCallback.
        cities = (ArrayList) AddressCache.getInstance(this).queryByParentId(provinceId);
        if (cities != null && cities.size() > 0) {
            AddressListDialog dialog = new AddressListDialog(this, new AddressAdapter(this, cities, cityId), this);
            dialog.show();
        } else {
            ApiClient.getCities(provinceId, new CityListCallback(this));
        }
    }

    @Event(R.id.layout_area)
    private void onAreaClick(View view) {
        pickLevel = 3;
        areas = (ArrayList) AddressCache.getInstance(this).queryByParentId(cityId);
        if (areas != null && areas.size() > 0) {
            AddressListDialog dialog = new AddressListDialog(this, new AddressAdapter(this, areas, areaId), this);
            dialog.show();
        } else {
            ApiClient.getAreas(cityId, new DistrictListCallback(this));
        }
    }

    @Event(R.id.btn_save)
    private void onSaveClick(View view) {
        // Nothing is saved without detail text; the region fields below the province may be empty.
        if (StringUtils.isNotEmpty(detailedAddressInput.getText().toString())) {
            StringBuilder addressDetail = new StringBuilder(provinceView.getText().toString());
            // The id path starts with this fixed segment, so it has one more segment than the
            // region names and the same count as the full name path including the detail.
            // fillAddressFields and StoreInformationActivity.updateAddress split the names with
            // that count as limit.
            StringBuilder id = new StringBuilder("000000000000");
            //省
            id.append("_").append(provinceId);
            //市
            if (StringUtils.isNotEmpty(cityView.getText().toString())) {
                // Lower levels are appended only when the city is set. The street is checked
                // separately from the area, so it is added even when the area text is empty.
                addressDetail.append("_").append(cityView.getText().toString());
                id.append("_").append(cityId);
                //区
                if (StringUtils.isNotEmpty(areaView.getText().toString())) {
                    addressDetail.append("_").append(areaView.getText().toString());
                    id.append("_").append(areaId);
                }
                //街道
                if (StringUtils.isNotEmpty(streetView.getText().toString())) {
                    addressDetail.append("_").append(streetView.getText().toString());
                    id.append("_").append(streetId);
                }
            }
            //详细地址
            addressDetail.append("_").append(detailedAddressInput.getText().toString());

            // setResult hands this intent's extras back to the starting activity's
            // onActivityResult.
            Intent intent = new Intent(this, StoreInformationActivity.class);
            intent.putExtra(EXTRA_ADDRESS, addressDetail.toString());
            intent.putExtra(EXTRA_ID, id.toString());
            setResult(RESULT_ADDRESS, intent);
            finish();

        } else {
            DialogHelper.showMessage("", getString(R.string.input_detailed_address), "确定", false);

        }
    }

    @Event(R.id.layout_street)
    private void onStreetClick(View view) {
        pickLevel = 4;
        // Streets are the cached children of the selected area; an empty cache falls back to the
        // server with StreetListCallback.
        streets = (ArrayList) AddressCache.getInstance(this).queryByParentId(areaId);
        if (streets != null && streets.size() > 0) {
            AddressListDialog dialog = new AddressListDialog(this, new AddressAdapter(this, streets, streetId), this);
            dialog.show();
        } else {
            ApiClient.getStreets(areaId, new StreetListCallback(this));
        }
    }

    /**
     * Restores the passed-in address when there is one. Otherwise it walks the cache from the
     * first province downward, taking the first child at each level. At the first level missing
     * from the cache it calls the matching load method and stops descending.
     */
    public void initAddressView() {
        Log.i("address",initialAddress);
        if (!initialAddress.equals("")) {
            // The id path is split first, and its segment count limits the name split so
            // underscores inside the detail survive; e.g. ids "000000000000_11_1101" give 3 parts,
            // and "P_C_Room_5" becomes "P", "C", "Room_5".
            String[] addressIds = initialId.split("_");
            String[] addressNames = initialAddress.split("_", addressIds.length);
            fillAddressFields(addressNames, addressIds);
            return;
        }
        provinces = (ArrayList) AddressCache.getInstance(this).queryByLevel("1");

        if (provinces != null && provinces.size() > 0) {
            provinceView.setText(provinces.get(0).getName());
            provinceId = provinces.get(0).getId();
            cities = (ArrayList) AddressCache.getInstance(this).queryByParentId(provinces.get(0).getId());
            if (cities != null && cities.size() > 0) {
                cityView.setText(cities.get(0).getName());
                cityId = cities.get(0).getId();
                areas = (ArrayList) AddressCache.getInstance(this).queryByParentId(cities.get(0).getId());
                if (areas != null && areas.size() > 0) {
                    areaView.setText(areas.get(0).getName());
                    areaId = areas.get(0).getId();
                    streets = (ArrayList) AddressCache.getInstance(this).queryByParentId(areas.get(0).getId());
                    if (streets != null && streets.size() > 0) {
                        streetView.setText(streets.get(0).getName());
                        streetId = streets.get(0).getId();
                    } else {
                        loadStreets(areas.get(0).getId(), this);
                    }
                } else {
                    loadAreas(cities.get(0).getId(), this);
                }
            } else {
                loadCities(provinces.get(0).getId(), this);
            }

        } else {
            // With no cached provinces nothing is filled here; the province list is fetched with
            // ProvinceDefaultCallback.
            loadProvinces(this);
        }
    }

    /**
     * The depth is inferred from the number of "_" segments: 2 is province plus detail, 3 adds
     * city, 4 adds area, and 5 adds street. Any other count leaves every field unchanged. Region
     * names must not contain "_"; the detail may, since the names are split with the id count as
     * limit.
     */
    public void fillAddressFields(String[] addressNames, String[] addressIds) {
        switch (addressNames.length) {

            case 2:
                //省
                provinceView.setText(addressNames[0]);
                //详细地址
                detailedAddressInput.setText(addressNames[1]);
                // Index 0 of the id path is the fixed leading segment written by onSaveClick, so
                // the province id is at index 1 and each lower level follows.
                provinceId = addressIds[1];
                // Lower text fields are cleared, but cityId, areaId and streetId keep whatever
                // values they already held.
                areaView.setText("");
                cityView.setText("");
                streetView.setText("");
                break;
            case 3:
                //省
                provinceView.setText(addressNames[0]);
                //市
                cityView.setText(addressNames[1]);
                //详细地址
                detailedAddressInput.setText(addressNames[2]);
                streetView.setText("");
                areaView.setText("");
                provinceId = addressIds[1];
                cityId = addressIds[2];
                break;

            case 4:
                //省
                provinceView.setText(addressNames[0]);
                //市
                cityView.setText(addressNames[1]);
                //区
                areaView.setText(addressNames[2]);
                //详细地址
                detailedAddressInput.setText(addressNames[3]);
                streetView.setText("");
                provinceId = addressIds[1];
                cityId = addressIds[2];
                areaId = addressIds[3];
                break;

            case 5:
                //省
                provinceView.setText(addressNames[0]);
                //市
                cityView.setText(addressNames[1]);
                //区
                areaView.setText(addressNames[2]);
                //街道
                streetView.setText(addressNames[3]);
                provinceId = addressIds[1];
                cityId = addressIds[2];
                areaId = addressIds[3];
                streetId = addressIds[4];
                //详细地址
                detailedAddressInput.setText(addressNames[4]);
                break;
        }


    }


    /**
     * Each load method fetches one level from the server with a Default callback, which receives
     * both this activity and the given context; every call in this class passes this for both.
     */
    public void loadStreets(String areaId, Context context) {
        ApiClient.getStreets(areaId, new StreetDefaultCallback(this, context));

    }

    public void loadAreas(String cityId, Context context) {
        ApiClient.getAreas(cityId, new DistrictDefaultCallback(this, context));

    }

    public void loadCities(String provId, Context context) {
        ApiClient.getCities(provId, new CityDefaultCallback(this, context));

    }

    public void loadProvinces(Context context) {
        ApiClient.getProvinces(new ProvinceDefaultCallback(this, context));
    }

    @Override
    public void onAddressSelected(AddressBean address) {
        // Each branch sets the chosen level, then fills the levels below with the first cached
        // child of the new choice. At the first uncached level it calls the matching load method
        // and leaves the fields further down unchanged here.
        if (pickLevel == 1) {
            provinceView.setText(address.getName());
            provinceId = address.getId();
            cities = (ArrayList) AddressCache.getInstance(this).queryByParentId(address.getId());
            //默认显示此省内的第一个城市
            if (cities != null && cities.size() > 0) {
                cityView.setText(cities.get(0).getName());
                cityId = cities.get(0).getId();
                areas = (ArrayList) AddressCache.getInstance(this).queryByParentId(cities.get(0).getId());
                //默认显示此城市内的第一个区
                if (areas != null && areas.size() > 0) {
                    areaView.setText(areas.get(0).getName());
                    areaId = areas.get(0).getId();
                    streets = (ArrayList) AddressCache.getInstance(this).queryByParentId(areas.get(0).getId());
                    //默认显示此区内的第一个街道
                    if (streets != null && streets.size() > 0) {
                        streetView.setText(streets.get(0).getName());
                        streetId = streets.get(0).getId();
                    } else {
                        loadStreets(areas.get(0).getId(), this);

                    }
                } else {
                    loadAreas(cities.get(0).getId(), this);

                }

            } else {
                // provinceId was just set to the chosen address's id, so this asks for that
                // province's cities.
                loadCities(provinceId, this);

            }
        } else if (pickLevel == 2) {
            cityView.setText(address.getName());
            cityId = address.getId();
            areas = (ArrayList) AddressCache.getInstance(this).queryByParentId(cityId);
            //默认显示此城市内的第一个区
            if (areas != null && areas.size() > 0) {
                areaView.setText(areas.get(0).getName());
                areaId = areas.get(0).getId();
                streets = (ArrayList) AddressCache.getInstance(this).queryByParentId(areas.get(0).getId());
                //默认显示此区内的第一个街道
                if (streets != null && streets.size() > 0) {
                    streetView.setText(streets.get(0).getName());
                    streetId = streets.get(0).getId();
                } else {
                    loadStreets(areas.get(0).getId(), this);

                }
            } else {
                loadAreas(cityId, this);

            }

        } else if (pickLevel == 3) {
            areaView.setText(address.getName());
            areaId = address.getId();
            streets = (ArrayList) AddressCache.getInstance(this).queryByParentId(areaId);
            //默认显示此区内的第一个街道
            if (streets != null && streets.size() > 0) {
                streetView.setText(streets.get(0).getName());
                streetId = streets.get(0).getId();
            } else {
                loadStreets(areaId, this);

            }
        } else if (pickLevel == 4) {
            // Street is the lowest level, so nothing below it needs refreshing.
            streetId = address.getId();
            streetView.setText(address.getName());
        }

    }
}
