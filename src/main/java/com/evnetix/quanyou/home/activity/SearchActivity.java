/*
 * Searches users by name and keeps a local search history in the SQLite table records(id, name).
 * Typing filters the history list through queryData with a LIKE match. The confirm button, the
 * Enter key or a tap on a history row hides the history panel and calls the presenter's loadData.
 * The presenter answers through the ISearchView loadData(list) callback, which fills the
 * LRecyclerView adapter. The button and Enter paths first store the trimmed term if it is not
 * already saved. Tapping a result opens SearchUserInfoActivity for that user.
 */
package com.evnetix.quanyou.home.activity;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.umeng.analytics.MobclickAgent;
import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.BaseAdapter;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.home.adapter.SearchAdapter;
import com.evnetix.quanyou.home.bean.SearchUserInfoBean;
import com.evnetix.quanyou.home.presenter.SearchPresenter;
import com.evnetix.quanyou.home.view.ISearchView;
import com.evnetix.quanyou.utils.UiHelper;
import com.evnetix.quanyou.widget.MyListView;
import com.evnetix.quanyou.widget.RecordSQLiteOpenHelper;

import java.util.List;

public class SearchActivity extends BaseActivity<SearchPresenter> implements BaseAdapter.OnItemClickListener, LRecyclerView.LScrollListener,ISearchView {
   private EditText et_search_username;
   private TextView tv_search_ensure;
   private ScrollView scrollview_mysearch;
   private MyListView search_mylistview;
   /**
    * helper supplies every database handle; db only holds the writable one during an insert or
    * delete.
    */
   private RecordSQLiteOpenHelper helper;
   private SQLiteDatabase db;
   private TextView tv_clear, tv_tip;
   private LRecyclerView lrListView;
   private SearchAdapter adapter;

   @Override
   protected SearchPresenter loadingPresenter() {
      return new SearchPresenter();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentViewNoHead(R.layout.activity_search);
      et_search_username = (EditText) findViewById(R.id.et_search_username);
      tv_search_ensure = (TextView) findViewById(R.id.tv_search_ensure);
      scrollview_mysearch = (ScrollView) findViewById(R.id.scrollview_mysearch);
      search_mylistview = (MyListView) findViewById(R.id.search_mylistview);
      tv_clear = (TextView) findViewById(R.id.tv_clear);
      // The helper must exist before the first queryData call at the end of onCreate.
      helper = new RecordSQLiteOpenHelper(this);
      tv_tip = (TextView) findViewById(R.id.tv_tip);
       lrListView = (LRecyclerView) findViewById(R.id.search_lyListview);
       lrListView.setLayoutManager(new LinearLayoutManager(this));
       //设置刷新是否可用
       lrListView.setPullRefreshEnabled(true);
       // The adapter starts with no data and is filled only when the presenter calls
       // loadData(list).
       adapter = new SearchAdapter(this, null);
       adapter.setOnItemClickListener(this);
       LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
       lrListView.setAdapter(lRecyclerViewAdapter);
       lrListView.setLScrollListener(this);
      tv_search_ensure.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // The empty check is made on the raw text, but the stored value is trimmed, so "  tom"
            // is saved as "tom".
            if (!TextUtils.isEmpty(et_search_username.getText().toString())) {
               boolean exists = hasData(et_search_username.getText().toString().trim());
               if (exists == false) {
                  insertData(et_search_username.getText().toString().trim());
                  // Calling queryData with "" reloads the whole history, so the new term appears
                  // at the top.
                  queryData("");
               }
               scrollview_mysearch.setVisibility(View.GONE);
                // The untrimmed text goes to the presenter; results come back through
                // loadData(list).
                getPresenter().loadData(et_search_username.getText().toString());
               InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
               imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } else {
               UiHelper.Toast(SearchActivity.this, "请添加搜索项");
            }
         }
      });
      tv_clear.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            deleteData();
            queryData("");
         }
      });
      et_search_username.setOnKeyListener(new View.OnKeyListener() {
         @Override
         public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
            // Matching only ACTION_DOWN runs the search once per press instead of again on key up.
            if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
               InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
               imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
               if (!TextUtils.isEmpty(et_search_username.getText().toString())) {
                  boolean exists = hasData(et_search_username.getText().toString().trim());
                  if (exists == false) {
                     insertData(et_search_username.getText().toString().trim());
                     queryData("");
                  }
                  getPresenter().loadData(et_search_username.getText().toString());
                  InputMethodManager imms = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                  imms.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                  scrollview_mysearch.setVisibility(View.GONE);
               } else {
                  UiHelper.Toast(SearchActivity.this, "请添加搜索项");
               }
            }
            // Returning false leaves the key event unconsumed, so the EditText still handles it.
            return false;
         }
      });
//| - - - - - - - - - - - - 搜索 - - - - - - - - - - - - - |
      et_search_username.addTextChangedListener(new TextWatcher() {
         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {}

         @Override
         public void afterTextChanged(Editable s) {
            // A field that is blank after trimming shows the history label; any other text shows
            // the results label.
            if (s.toString().trim().length() == 0) {
               tv_tip.setText("搜索历史");
            } else {
               tv_tip.setText("搜索结果");
            }
            String tempName = et_search_username.getText().toString();
            // Re-filters the history on every edit, e.g. typing "ab" lists saved names such as
            // "xaby".
            queryData(tempName);
         }
      });
      //- - - -  ListView项的单击监听- - - - - - - - - - - - - - - - - - - - -
      search_mylistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
         @Override
         public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // 获取用户单击列表项中的TextView组件
            TextView tv = (TextView) view.findViewById(android.R.id.text1);
            // 获取用户单击列表项的姓名
            String name = tv.getText().toString();
            et_search_username.setText(name);
            // 将光标移动到文本框最后
            et_search_username.setSelection(name.length());
            // A history tap searches without inserting, since the term already comes from the
            // table.
            getPresenter().loadData(et_search_username.getText().toString());
            InputMethodManager imms = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imms.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            scrollview_mysearch.setVisibility(View.GONE);
         }
      });
      // 创建游标适配器
      queryData("");
   }
   /**
    * Replaced by a new SimpleCursorAdapter on each queryData call.
    */
   private android.widget.BaseAdapter baseadapter;
  //  先判断用户输入的姓名是否存在，不存在再保存到数据库
   private boolean hasData(String tempName) {
      // CursorAdapter needs a column named _id, so id is aliased; the name is bound as a
      // parameter, not concatenated.
      String sql = "select id as _id,name from records where name =?";
      Cursor cursor = helper.getReadableDatabase().rawQuery(sql, new String[]{tempName});
      //判断是否有下一个
      return cursor.moveToNext();
   }
   //| - - - - - -  - - - 将用户输入的用户名保存到数据库- - - - - - - - - - - -|
   private void insertData(String tempName) {
      db = helper.getWritableDatabase();
      db.execSQL("insert into records(name) values(?)", new Object[]{tempName});
      db.close();
   }
   //| - - - - - -  - - - 删除数据库中的记录 - - - - - - - - - - - -|
   private void deleteData() {
      db = helper.getWritableDatabase();
      // Clears the whole history; the clear listener then calls queryData("") to show the empty
      // list.
      db.execSQL("delete from records");
      db.close();
   }

   private void queryData(String tempName) {
// 根据输入的用户名模糊查询数据
      Cursor c = helper.getReadableDatabase().rawQuery(
              "select id as _id,name from records where name like ? order by id desc ",
              new String[]{"%" + tempName + "%"});
// 创建adapter适配器对象
      baseadapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, c, new
              String[]{"name"}, new int[]{android.R.id.text1},
              CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
// 设置适配器
      search_mylistview.setAdapter(baseadapter);
      baseadapter.notifyDataSetChanged();
   }

   /**
    * The scroll callbacks are required by LScrollListener and do nothing here.
    */
   @Override
   public void onScrollUp() {

   }

   @Override
   public void onScrollDown() {

   }

   @Override
   public void onScrolled(int distanceX, int distanceY) {

   }

   @Override
   public void onScrollStateChanged(int state) {

   }

   @Override
   public void onItemClick(View view, int position) {
      // getItem may return null, which the check below guards against.
      SearchUserInfoBean bean = adapter.getItem(position);
      if (bean != null) {
         // The numeric user id is passed as a string.
         SearchUserInfoActivity.startActivity(this, bean.getUserId() + "");
      }
   }

   @Override
   public void loadData(List<SearchUserInfoBean> list) {

      // A null list leaves the previous results on screen.
      if (list != null) {
         adapter.change(list);
      }
   }

   @Override
   public String getPage() {
      // getPage and getPageSize return fixed values: page "1", size "10".
      return "1";
   }

   @Override
   public String getPageSize() {
      return "10";
   }

   @Override
   public void onResume() {
      super.onResume();
      // Umeng session tracking needs the onResume and onPause calls paired.
      MobclickAgent.onResume(this);
   }

   @Override
   public void onPause() {
      super.onPause();
      MobclickAgent.onPause(this);
   }
}
