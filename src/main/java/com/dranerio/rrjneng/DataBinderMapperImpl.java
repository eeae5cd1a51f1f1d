/*
 * Links the app's layout resources to the data-binding classes built for them, and turns binding
 * variable ids back into their names. getDataBinder takes an R.layout id and looks up a small
 * local code in a static SparseIntArray. It then checks that the root view's tag is the string
 * expected for that layout and constructs the matching *BindingImpl. getLayoutId maps those same
 * tag strings back to R.layout ids. convertBrIdToString reads a second static table held in a
 * nested class. Both tables are filled once in static initializers and only read afterwards, so
 * the methods keep no per-call state.
 */
package com.dranerio.rrjneng;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.dranerio.rrjneng.databinding.CustBindingImpl;
import com.dranerio.rrjneng.databinding.HomeFragmentBindingImpl;
import com.dranerio.rrjneng.databinding.HorizontalProductBindingImpl;
import com.dranerio.rrjneng.databinding.HorizontalProductListItemBindingImpl;
import com.dranerio.rrjneng.databinding.LinkedPicBindingImpl;
import com.dranerio.rrjneng.databinding.MyNavItemBindingImpl;
import com.dranerio.rrjneng.databinding.MyOrderStatusItemBindingImpl;
import com.dranerio.rrjneng.databinding.MyWalletItemBindingImpl;
import com.dranerio.rrjneng.databinding.NavMenuBindingImpl;
import com.dranerio.rrjneng.databinding.NavMenuItemBindingImpl;
import com.dranerio.rrjneng.databinding.NoticeBindingImpl;
import com.dranerio.rrjneng.databinding.PlatSecKillBindingImpl;
import com.dranerio.rrjneng.databinding.ProductListBindingImpl;
import com.dranerio.rrjneng.databinding.ProductListItemBindingImpl;
import com.dranerio.rrjneng.databinding.ProductListVerticalItemBindingImpl;
import com.dranerio.rrjneng.databinding.PublishNewsBindingImpl;
import com.dranerio.rrjneng.databinding.PublishNewsItemBindingImpl;
import com.dranerio.rrjneng.databinding.PublishNewsNavsItemBindingImpl;
import com.dranerio.rrjneng.databinding.ReservationItemBindingImpl;
import com.dranerio.rrjneng.databinding.ScrollPicsBindingImpl;
import com.dranerio.rrjneng.databinding.SearchBarBindingImpl;
import com.dranerio.rrjneng.databinding.StoreListBindingImpl;
import com.dranerio.rrjneng.databinding.UserFragmentBindingImpl;
import com.dranerio.rrjneng.databinding.WebFragmentBindingImpl;
import com.dranerio.rrjneng.databinding.YouhuiquanItemBindingImpl;

/**
 * Mapper for exactly 25 layouts; each layout has one local code, one put in the lookup block, one
 * case in the single-view switch and one case in getLayoutId, and adding a layout means touching
 * all four places consistently.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes are the distinct values 1 through 25 in no particular order; 0 is deliberately
   * unused because SparseIntArray.get returns 0 for an absent key, and getDataBinder treats 0 as
   * "layout not handled here".
   */
  private static final int LAYOUT_CUST = 5;

  private static final int LAYOUT_HOMEFRAGMENT = 1;

  private static final int LAYOUT_HORIZONTALPRODUCT = 19;

  private static final int LAYOUT_HORIZONTALPRODUCTLISTITEM = 24;

  private static final int LAYOUT_LINKEDPIC = 8;

  private static final int LAYOUT_MYNAVITEM = 23;

  private static final int LAYOUT_MYORDERSTATUSITEM = 14;

  private static final int LAYOUT_MYWALLETITEM = 17;

  private static final int LAYOUT_NAVMENU = 18;

  private static final int LAYOUT_NAVMENUITEM = 11;

  private static final int LAYOUT_NOTICE = 12;

  private static final int LAYOUT_PLATSECKILL = 3;

  private static final int LAYOUT_PRODUCTLIST = 21;

  private static final int LAYOUT_PRODUCTLISTITEM = 4;

  private static final int LAYOUT_PRODUCTLISTVERTICALITEM = 2;

  private static final int LAYOUT_PUBLISHNEWS = 15;

  private static final int LAYOUT_PUBLISHNEWSITEM = 20;

  private static final int LAYOUT_PUBLISHNEWSNAVSITEM = 9;

  private static final int LAYOUT_RESERVATIONITEM = 10;

  private static final int LAYOUT_SCROLLPICS = 22;

  private static final int LAYOUT_SEARCHBAR = 13;

  private static final int LAYOUT_STORELIST = 6;

  private static final int LAYOUT_USERFRAGMENT = 7;

  private static final int LAYOUT_WEBFRAGMENT = 25;

  private static final int LAYOUT_YOUHUIQUANITEM = 16;

  /**
   * Keys are R.layout resource ids and values are the local codes above; the initial capacity of
   * 25 matches the number of puts, so filling it needs no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Each put pairs one layout resource with its local code, for example R.layout.home_fragment
    // with 1; a layout missing here is never bound, even if it has a switch case below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_list_vertical_item, LAYOUT_PRODUCTLISTVERTICALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plat_sec_kill, LAYOUT_PLATSECKILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_list_item, LAYOUT_PRODUCTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cust, LAYOUT_CUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_list, LAYOUT_STORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment, LAYOUT_USERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.linked_pic, LAYOUT_LINKEDPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.publish_news_navs_item, LAYOUT_PUBLISHNEWSNAVSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reservation_item, LAYOUT_RESERVATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_menu_item, LAYOUT_NAVMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notice, LAYOUT_NOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_bar, LAYOUT_SEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_order_status_item, LAYOUT_MYORDERSTATUSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.publish_news, LAYOUT_PUBLISHNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.youhuiquan_item, LAYOUT_YOUHUIQUANITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_wallet_item, LAYOUT_MYWALLETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_menu, LAYOUT_NAVMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.horizontal_product, LAYOUT_HORIZONTALPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.publish_news_item, LAYOUT_PUBLISHNEWSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_list, LAYOUT_PRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scroll_pics, LAYOUT_SCROLLPICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_nav_item, LAYOUT_MYNAVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.horizontal_product_list_item, LAYOUT_HORIZONTALPRODUCTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_fragment, LAYOUT_WEBFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translating to the dense local code lets the switch below use compile-time constants instead
    // of resource ids; an unregistered layoutId comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is not in this mapper's table, so the method skips all checks and
    // falls through to return null, leaving other mappers to handle it.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known, so views from unrelated layouts are never
      // required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout whose root has no tag cannot be matched to a binding, so this fails
        // with an unchecked exception rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Every local code 1 to 25 has a case, and each case either returns or throws, so a nonzero
      // code never reaches the final return; for example layoutId R.layout.notice gives 12, the
      // tag must equal "layout/notice_0", and a NoticeBindingImpl is returned.
      switch(localizedLayoutId) {
        case  LAYOUT_HOMEFRAGMENT: {
          // The literal is the receiver of equals, so a tag that is a non-String object or a
          // different string simply fails the test instead of causing a cast or null error.
          if("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          // Reached when the layout is known but the root carries another layout's tag or an
          // unexpected value; the received tag is included to show what was found.
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTLISTVERTICALITEM: {
          if("layout/product_list_vertical_item_0".equals(tag)) {
            return new ProductListVerticalItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_list_vertical_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PLATSECKILL: {
          if("layout/plat_sec_kill_0".equals(tag)) {
            return new PlatSecKillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plat_sec_kill is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTLISTITEM: {
          if("layout/product_list_item_0".equals(tag)) {
            return new ProductListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CUST: {
          if("layout/cust_0".equals(tag)) {
            return new CustBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cust is invalid. Received: " + tag);
        }
        case  LAYOUT_STORELIST: {
          if("layout/store_list_0".equals(tag)) {
            return new StoreListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for store_list is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENT: {
          if("layout/user_fragment_0".equals(tag)) {
            return new UserFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LINKEDPIC: {
          if("layout/linked_pic_0".equals(tag)) {
            return new LinkedPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for linked_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_PUBLISHNEWSNAVSITEM: {
          if("layout/publish_news_navs_item_0".equals(tag)) {
            return new PublishNewsNavsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for publish_news_navs_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RESERVATIONITEM: {
          if("layout/reservation_item_0".equals(tag)) {
            return new ReservationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reservation_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVMENUITEM: {
          if("layout/nav_menu_item_0".equals(tag)) {
            return new NavMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTICE: {
          if("layout/notice_0".equals(tag)) {
            return new NoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notice is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHBAR: {
          if("layout/search_bar_0".equals(tag)) {
            return new SearchBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_MYORDERSTATUSITEM: {
          if("layout/my_order_status_item_0".equals(tag)) {
            return new MyOrderStatusItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_order_status_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PUBLISHNEWS: {
          if("layout/publish_news_0".equals(tag)) {
            return new PublishNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for publish_news is invalid. Received: " + tag);
        }
        case  LAYOUT_YOUHUIQUANITEM: {
          if("layout/youhuiquan_item_0".equals(tag)) {
            return new YouhuiquanItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for youhuiquan_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYWALLETITEM: {
          if("layout/my_wallet_item_0".equals(tag)) {
            return new MyWalletItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_wallet_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVMENU: {
          if("layout/nav_menu_0".equals(tag)) {
            return new NavMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_HORIZONTALPRODUCT: {
          if("layout/horizontal_product_0".equals(tag)) {
            return new HorizontalProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for horizontal_product is invalid. Received: " + tag);
        }
        case  LAYOUT_PUBLISHNEWSITEM: {
          if("layout/publish_news_item_0".equals(tag)) {
            return new PublishNewsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for publish_news_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTLIST: {
          if("layout/product_list_0".equals(tag)) {
            return new ProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_SCROLLPICS: {
          if("layout/scroll_pics_0".equals(tag)) {
            return new ScrollPicsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scroll_pics is invalid. Received: " + tag);
        }
        case  LAYOUT_MYNAVITEM: {
          if("layout/my_nav_item_0".equals(tag)) {
            return new MyNavItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_nav_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HORIZONTALPRODUCTLISTITEM: {
          if("layout/horizontal_product_list_item_0".equals(tag)) {
            return new HorizontalProductListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for horizontal_product_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBFRAGMENT: {
          if("layout/web_fragment_0".equals(tag)) {
            return new WebFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Only reached when the lookup gave 0, that is, for a layoutId this mapper does not register.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; tags on the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The early return is required because a switch on a null String throws NullPointerException;
    // a null tag is instead reported as 0, the same "not found" value used elsewhere.
    if (tag == null) {
      return 0;
    }
    // The case labels are the same 25 literals that getDataBinder compares against, so a tag
    // accepted there maps back to the layout whose binding it produced, for example
    // "layout/cust_0" gives R.layout.cust.
    switch (tag) {
      case "layout/my_order_status_item_0":
        return R.layout.my_order_status_item;
      case "layout/store_list_0":
        return R.layout.store_list;
      case "layout/my_nav_item_0":
        return R.layout.my_nav_item;
      case "layout/reservation_item_0":
        return R.layout.reservation_item;
      case "layout/publish_news_navs_item_0":
        return R.layout.publish_news_navs_item;
      case "layout/horizontal_product_list_item_0":
        return R.layout.horizontal_product_list_item;
      case "layout/product_list_item_0":
        return R.layout.product_list_item;
      case "layout/notice_0":
        return R.layout.notice;
      case "layout/scroll_pics_0":
        return R.layout.scroll_pics;
      case "layout/linked_pic_0":
        return R.layout.linked_pic;
      case "layout/home_fragment_0":
        return R.layout.home_fragment;
      case "layout/user_fragment_0":
        return R.layout.user_fragment;
      case "layout/product_list_0":
        return R.layout.product_list;
      case "layout/cust_0":
        return R.layout.cust;
      case "layout/publish_news_0":
        return R.layout.publish_news;
      case "layout/youhuiquan_item_0":
        return R.layout.youhuiquan_item;
      case "layout/publish_news_item_0":
        return R.layout.publish_news_item;
      case "layout/product_list_vertical_item_0":
        return R.layout.product_list_vertical_item;
      case "layout/web_fragment_0":
        return R.layout.web_fragment;
      case "layout/nav_menu_0":
        return R.layout.nav_menu;
      case "layout/nav_menu_item_0":
        return R.layout.nav_menu_item;
      case "layout/horizontal_product_0":
        return R.layout.horizontal_product;
      case "layout/my_wallet_item_0":
        return R.layout.my_wallet_item;
      case "layout/plat_sec_kill_0":
        return R.layout.plat_sec_kill;
      case "layout/search_bar_0":
        return R.layout.search_bar;
      // Unknown tags, including the correct name with another numeric suffix such as "_1", return
      // 0, since only the "_0" form is listed.
      default:
        return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Example: localId 13 gives "product", and localId 22 is absent so the result is null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holding the table in a nested class means the JVM runs its static initializer on first access
   * to sKeys, so the names are built only when convertBrIdToString is first called, not when the
   * mapper class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 22 equals the number of entries put below, with keys dense from 0 to 21.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      // Id 0 maps to "_all"; the remaining names follow in ascending character-code order with ids
      // counting up by one, so inserting a name shifts the ids of all later entries.
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "canLoop");
      sKeys.put(3, "iconPic");
      sKeys.put(4, "imageWidth");
      sKeys.put(5, "linkedPic");
      sKeys.put(6, "list");
      sKeys.put(7, "navItem");
      sKeys.put(8, "notice");
      // "onItemClickCallBack" and "onItemClickCallback" differ only in the case of one letter and
      // are separate variables with separate ids; the capital B sorts before the lowercase b,
      // which fixes their order.
      sKeys.put(9, "onItemClickCallBack");
      sKeys.put(10, "onItemClickCallback");
      sKeys.put(11, "onItemClickListener");
      sKeys.put(12, "orderStatus");
      sKeys.put(13, "product");
      sKeys.put(14, "publish");
      sKeys.put(15, "publishNavs");
      sKeys.put(16, "reservation");
      sKeys.put(17, "searchBar");
      sKeys.put(18, "searchCallback");
      sKeys.put(19, "user");
      sKeys.put(20, "wallet");
      sKeys.put(21, "youhuiquan");
    }
  }
}
