/*
 * Drives a sliding-row list for an order screen with two sections: the order's items taken from
 * hotProducts, each with quantity controls, and below them the entries of products laid out two
 * per row. getView picks the row kind from its position alone and inflates new views on every
 * call. Item rows and title rows pair a front view with a back view holding a delete button inside
 * a SlideItemView. Taps and quantity edits reach the ProductActionListener through small listener
 * classes in this package that read the adapter's package-private fields.
 */
package com.velbelix.clerk.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.ProductDtlBean;
import com.velbelix.clerk.image.ImageLoader;
import com.velbelix.clerk.sideslip.SlideItemView;

import java.util.ArrayList;

public class ProductAdapter extends BaseAdapter{
    private ArrayList<ProductDtlBean> products;
    private ArrayList<ProductDtlBean> hotProducts;
    Context context;
    /**
     * Receives every row action; the listener classes in this package read this field directly.
     */
    ProductActionListener listener;
    /**
     * Set by bindTextWatcher to the position it bound last.
     */
    int editPosition;

    /**
     * Created with the Looper of the thread that constructs the adapter.
     */
    Handler handler=new Handler();
    Runnable refreshRunnable=new DelayedNotifyTask(this);

    public interface ProductActionListener{
        public void onItemClick(ProductDtlBean product);
        public void onPlusClick(ProductDtlBean product);
        public void onMinusClick(ProductDtlBean product);
        public void onDetailClick(ProductDtlBean product);
        public void onDeleteClick(ProductDtlBean product);
        public void onNumChanged(ProductDtlBean product);
    }

    /**
     * Both lists start empty so getCount works before data arrives; the setters later replace them
     * by reference.
     */
    public ProductAdapter(Context context,ProductActionListener listener){
        this.context=context;
        this.listener=listener;
        products=new ArrayList<ProductDtlBean>();
        hotProducts=new ArrayList<ProductDtlBean>();
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public ArrayList<ProductDtlBean> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<ProductDtlBean> products) {
        this.products = products;
    }

    public ArrayList<ProductDtlBean> getHotProducts() {
        return hotProducts;
    }

    public void setHotProducts(ArrayList<ProductDtlBean> hotProducts) {
        this.hotProducts = hotProducts;
    }

    // two title rows, one row per order item, and two products per row below
    @Override
    public int getCount() {
        // Worked example: 3 items and 5 products give 3 + 2 + 2 + 1 = 8 rows, the last product row
        // holding a single product; neither list may be null here.
        return hotProducts.size()+2+products.size()/2+products.size()%2;
    }

    @Override
    public Object getItem(int position) {
        return getProduct(position);
    }

    public ProductDtlBean getProduct(int position){
        ProductDtlBean product=null;
        try {
            // Row 1 maps to item 0; rows outside the item section, title row 0 included, make get
            // throw, and the caught exception leaves null as the result.
            product =hotProducts==null? null:hotProducts.get(position-1);
        }catch (Exception e){
            e.printStackTrace();
        }
        return product;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView( final int position, View convertView, final ViewGroup parent) {

            View view=null;
            if(position==0){
                // Every branch inflates with a null parent and ignores convertView, so each call
                // builds new row views.
                view=LayoutInflater.from(context).inflate(R.layout.cell_title, null);
                View backView=LayoutInflater.from(context).inflate(R.layout.test2, null);
                TextView nameTV=(TextView)view.findViewById(R.id.nameTV);
                nameTV.setText("本单商品");
                view.setBackgroundResource(R.color.bg_color);
                SlideItemView itemView=new SlideItemView(view,backView,null,null);
                nameTV.setVisibility(View.GONE);
                Button delete=(Button)backView.findViewById(R.id.delete_button);
                delete.setOnClickListener(new TitleDeleteListener(this,position));
                view=itemView;
            }else if(hotProducts.size()+1==position) {
                view = LayoutInflater.from(context).inflate(R.layout.cell_title, null);
                View backView=LayoutInflater.from(context).inflate(R.layout.test2, null);
                view.setVisibility(View.GONE);
                TextView nameTV = (TextView) view.findViewById(R.id.nameTV);
                nameTV.setText("本店热销");
                nameTV.setVisibility(View.GONE);
                view.setBackgroundResource(R.color.bg_color);
                SlideItemView itemView=new SlideItemView(view,backView,null,null);
                Button delete=(Button)backView.findViewById(R.id.delete_button);
                delete.setOnClickListener(new HotDeleteListener(this,position));
                view=itemView;
            }else if(position>0 && position<=hotProducts.size()+1) {
                view = LayoutInflater.from(context).inflate(R.layout.cell_good_one, null);
                View backView=LayoutInflater.from(context).inflate(R.layout.test2, null);
                    final ProductDtlBean product = hotProducts.get(position - 1);
                    ImageView leftImageIV = (ImageView) view.findViewById(R.id.imgIV);
                    TextView leftNameTV = (TextView) view.findViewById(R.id.nameTV);
                    TextView leftDescTV = (TextView) view.findViewById(R.id.descTV);
                    final TextView leftPriceTV = (TextView) view.findViewById(R.id.priceTV);
                    Button plusBtn = (Button) view.findViewById(R.id.plusBtn);
                    Button minusBtn = (Button) view.findViewById(R.id.minusBtn);
                    final EditText numET = (EditText) view.findViewById(R.id.numET);
                    ImageLoader.getInstance().displayImage(leftImageIV, product.getLogoImg());
                    leftNameTV.setText(product.getGoodsTitle());
                    leftDescTV.setText(product.getSpecificationDesc());
                    leftPriceTV.setText("￥" + product.getRetailPrice());
                    System.out.println("我需要的数据--------------"+product.getGoodsTitle()+"--"+(product.getIsAllowedModifyPrice()!=1));
                    // Products whose flag is not 1 show a whole-number quantity and accept only
                    // digits, so a num of 2.5 displays as 2; flagged products show the double as
                    // it is, such as 2.5 or 2.0.
                    if(product.getIsClerkOwnGoods()!=1){
                        numET.setText("" + (int) product.getNum());
                        numET.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                    }else{
                        numET.setText("" + product.getNum());
                    }
                    SlideItemView itemView=new SlideItemView(view,backView,null,null);
                    plusBtn.setOnClickListener(new ProductPlusClickListener(this,product));
                    minusBtn.setOnClickListener(new ProductMinusClickListener(this,product));
                    // Each build inflates a fresh EditText, so one watcher is attached per field
                    // and watchers do not pile up on a reused field.
                    bindTextWatcher(numET,position);

                    Button delete=(Button)backView.findViewById(R.id.delete_button);
                    delete.setOnClickListener(new ProductDeleteListener(this,position,product));
                   view=itemView;
                }else {

                    // The remaining rows each show up to two products; the row view is set GONE
                    // and its right cell starts hidden.
                    view = LayoutInflater.from(context).inflate(R.layout.cell_good_two, null);
                    view.setVisibility(View.GONE);
                    LinearLayout left = (LinearLayout) view.findViewById(R.id.good1LL);
                    LinearLayout right = (LinearLayout) view.findViewById(R.id.good2LL);
                    right.setVisibility(View.GONE);
                    // First index of the pair: with 3 items, row 5 gives start 0, row 6 gives 2
                    // and row 7 gives 4.
                    int start = (position - (hotProducts.size() + 2)) * 2;
                    ProductDtlBean product = products.get(start);
                    ImageView leftImageIV = (ImageView) view.findViewById(R.id.img1IV);
                    TextView leftNameTV = (TextView) view.findViewById(R.id.name1TV);
                    TextView leftPriceTV = (TextView) view.findViewById(R.id.price1TV);
                    ImageLoader.getInstance().displayImage(leftImageIV, product.getLogoImg());
                    leftNameTV.setText(product.getGoodsTitle());
                    leftPriceTV.setText("￥" + product.getRetailPrice());
                    left.setOnClickListener(new LeftGoodClickListener(this, product));

                    // The right cell is shown only when a second product exists, so with 5
                    // products row 7 shows products[4] alone.
                    if (products.size() > start + 1) {
                        right.setVisibility(View.VISIBLE);
                        ProductDtlBean product2 = products.get(start + 1);
                        ImageView rightImageIV = (ImageView) view.findViewById(R.id.img2IV);
                        TextView rightNameTV = (TextView) view.findViewById(R.id.name2TV);
                        TextView rightPriceTV = (TextView) view.findViewById(R.id.price2TV);
                        ImageLoader.getInstance().displayImage(rightImageIV, product2.getLogoImg());
                        rightNameTV.setText(product2.getGoodsTitle());
                        rightPriceTV.setText("￥" + product2.getRetailPrice());
                        right.setOnClickListener(new RightGoodClickListener(this, product2));
                    }
                }

        return view;
    }

    /**
     * Stores the position in editPosition before attaching a NumberInputWatcher, so editPosition
     * always holds the row bound last.
     */
    public void bindTextWatcher(EditText et,int pos){
        editPosition=pos;
        et.addTextChangedListener(new NumberInputWatcher(this,et,pos));
    }

    private void bindEditorAction(EditText et,int pos){
        et.setOnEditorActionListener(new EditorActionListener(this,pos));
    }


    private void bindFocusListener(EditText et,int pos){
            et.setOnFocusChangeListener(new FocusChangeListener(this));
    }

}
