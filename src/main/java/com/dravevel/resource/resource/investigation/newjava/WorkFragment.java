/*
 * Shows a grid of workbench menu groups and lets the user edit two of them. initData loads the
 * menu list from the server on a worker thread and caches the raw JSON under "worksData", so a
 * cached copy can be drawn at once. dealBean then shows every group in view mode, where tapping an
 * entry opens an app, a web page or a link. Tapping a group's edit icon fetches the full catalogue
 * for that scope (-1 or -2), and dealEditBean shows the user's group above it; add, delete and
 * drag-to-sort each post to the server and update editBean. Network calls block and run on new
 * threads, and their results return to the main thread through handler.
 */
package com.dravevel.resource.resource.investigation.newjava;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dravevel.baselib.utils.SPUtils;
import com.dravevel.resource.resource.investigation.R;
import com.dravevel.resource.resource.investigation.bean.DataBean;
import com.dravevel.resource.resource.investigation.bean.WorksBean;
import com.dravevel.resource.resource.investigation.utils.HelpUtils;
import com.dravevel.resource.resource.investigation.utils.MUtils;
import com.dravevel.resource.resource.investigation.web.WebActivity4;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * Screen state lives in myBean for view mode and editBean for edit mode; adapter always refers to
 * the outer list that is currently shown.
 */
public class WorkFragment extends BaseFragment {

	/**
	 * Outer list of groups; each mode change replaces its layout manager and adapter.
	 */
	RecyclerView recyclerView;
	//确定（完成）
	TextView tv_ok,tv_ok1;

	/**
	 * Each successful fetch replaces myBean. dealEditBean rebuilds editBean, and when a match is
	 * found it holds two groups: index 0 is the user's group and index 1 is the catalogue.
	 */
	WorksBean myBean,editBean;    //本地缓存（查看）   正在编辑
	MyEditAdapter adapter;


	//启动Fragment的快捷方法
	public static WorkFragment newInstance() {
		// The arguments bundle is empty, so no state is passed in.
		WorkFragment fragment = new WorkFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void initVariables(@Nullable Bundle savedInstanceState) {

	}

	@Override
	protected View initViews(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_work_back4, container, false);
		recyclerView = view.findViewById(com.dravevel.resource.investigation.yinchuan.R.id.layout_container);
		tv_ok = view.findViewById(com.dravevel.resource.investigation.yinchuan.R.id.tv_ok);
		tv_ok1 = (TextView) view.findViewById(R.id.tv_ok1);

		//避免穿透
		view.findViewById(R.id.title_name).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});

		// create needs an Activity context, and showLoading and hideLoading depend on the dialog
		// it builds.
		create(getActivity());
		return view;
	}

	@Override
	protected void setDefaultFragmentTitle(String title) {

	}

	/**
	 * Created when the fragment is constructed, so it posts to that thread's looper; worker
	 * threads use it to get back to the views.
	 */
	Handler handler=new Handler();
	/**
	 * Screen width in pixels, set in initData and used by the inner adapters to size icons; it
	 * stays 0 until then.
	 */
	private int width=0;
	@Override
	protected void initData() {
		width = getResources().getDisplayMetrics().widthPixels;


		showLoading();
		// getBottomImgList blocks on the network, so it runs on its own thread, and its exceptions
		// are only printed.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					getBottomImgList();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();

		// A cached copy from the last successful fetch is drawn immediately; the fetch started
		// above replaces it through handler when it completes.
		if (!MUtils.isEmpty(SPUtils.getInstance().getString("worksData"))) {
			Gson gson = new Gson();
			myBean = gson.fromJson(SPUtils.getInstance().getString("worksData"), WorksBean.class);
			dealBean(myBean);
		}

		// Refetches the menus; the result redraws view mode.
		tv_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showLoading();
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							getBottomImgList();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}).start();
			}
		});
		// Leaves edit mode: view mode is redrawn from myBean at once, then a refetch replaces it
		// with the server's state, including changes made while editing.
		tv_ok1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showLoading();
				dealBean(myBean);
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							getBottomImgList();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}).start();
			}
		});
	}

	//查看
	public void dealBean(WorksBean worksBean) {
		// Only one of the two buttons is visible at a time; view mode shows tv_ok.
		tv_ok.setVisibility(View.VISIBLE);
		tv_ok1.setVisibility(View.INVISIBLE);
		// A one-column outer grid makes each group a full-width row; type 0 makes every row use
		// the read-only Ap adapter.
		recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
		adapter = new MyEditAdapter(getActivity(), worksBean.getDatas(),0,0);
		recyclerView.setAdapter(adapter);
	}

	//编辑
	public void dealEditBean(WorksBean.DatasBean datasBean,int id) {
		// myBean must already be loaded, since it is searched below. id is the scope of the tapped
		// group, -1 or -2.
		tv_ok.setVisibility(View.INVISIBLE);
		tv_ok1.setVisibility(View.VISIBLE);
		editBean=new WorksBean();
		// Looks for the group whose id equals the scope. Ids go through Double so that a value
		// such as -1.0 matches -1, and only the first match is used.
		for (int i=0;i<myBean.getDatas().size();i++){
			WorksBean.DatasBean dd=myBean.getDatas().get(i);
			if(!MUtils.isEmpty(dd.getId())&&Double.valueOf(dd.getId().toString()).intValue()==id){
				editBean.setDatas(new ArrayList<WorksBean.DatasBean>());
				editBean.getDatas().add(dd);
				break;
			}
		}
		// The catalogue is appended only when a match has created the list. EditAp relies on this
		// order: index 0 gets delete buttons and index 1 gets add buttons.
		if(editBean.getDatas()!=null){
			editBean.getDatas().add(datasBean);
		}
		recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
		// type 1 selects EditAp rows, and id is passed down so the add, delete and sort calls
		// reach the right scope.
		adapter = new MyEditAdapter(getActivity(), editBean.getDatas(),1,id);
		recyclerView.setAdapter(adapter);
	}

	public void refreshData(InfoEntity infoEntity) {
	}

	/**
	 * 拖动交互
	 */
	ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
		@Override
		public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
			int dragFlags = 0;
			// GridLayoutManager is tested first because it is a subclass of LinearLayoutManager.
			// Grids allow dragging in four directions, linear lists only vertically, and swiping
			// is off.
			if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
				dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
			} else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
				dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
			}
			int swipeFlags = 0;
			return makeMovementFlags(dragFlags, swipeFlags);
		}

		@Override
		public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
		}

		@Override
		public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
			// Moves the item by swapping neighbours step by step, so the items in between shift by
			// one. Example: a move from 0 to 2 swaps 0 and 1, then 1 and 2, turning A,B,C into
			// B,C,A.
			int fromPosition = source.getAdapterPosition();
			int toPosition = target.getAdapterPosition();
			if (fromPosition < toPosition) {
				for (int i = fromPosition; i < toPosition; i++) {
					Collections.swap(editBean.getDatas().get(0).getSubMenus(), i, i + 1);
				}
			} else {
				for (int i = fromPosition; i > toPosition; i--) {
					Collections.swap(editBean.getDatas().get(0).getSubMenus(), i, i - 1);
				}
			}
			// Only the moved pair is animated here; the full rebind and the server save happen
			// when the finger lifts, in clearView.
			recyclerView.getAdapter().notifyItemMoved(fromPosition, toPosition);
			return true;
		}

		@Override
		public boolean isLongPressDragEnabled() {
			// 开启系统的长按拖动
			return true;
		}

		/**
		 * 长按选中Item的时候开始调用
		 */
		@Override
		public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
			if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
				// 高亮页面
				viewHolder.itemView.setBackgroundColor(getResources().getColor(R.color.main_selected));
			}
			super.onSelectedChanged(viewHolder, actionState);
		}

		/**
		 * 手指松开的时候还原颜色并保存排序
		 */
		@Override
		public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
			super.clearView(recyclerView, viewHolder);
			viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
			// Rebinds every cell so that the positions captured in click listeners match the new
			// order.
			recyclerView.getAdapter().notifyDataSetChanged();

			//保存结果：
			String menuIds="";
			for (int i=0;i<editBean.getDatas().get(0).getSubMenus().size();i++){
				menuIds=menuIds+editBean.getDatas().get(0).getSubMenus().get(i).getId()+",";
			}
			if(!MUtils.isEmpty(menuIds)){
				menuIds=menuIds.substring(0,menuIds.length()-1);
			}
			// The scope comes from the nested EditAp's id. The sort request runs on a worker
			// thread, and its errors are dropped.
			if(recyclerView.getAdapter() instanceof EditAp){
				int id=((EditAp)recyclerView.getAdapter()).id;
				String finalMenuIds = menuIds;
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							changeRiChang(finalMenuIds, id);
						}catch (Exception ex){}
					}
				}).start();
			}


		}

	});

	/**
	 * 分组列表的适配器
	 */
	class MyEditAdapter<T> extends RecyclerView.Adapter<MyEditAdapter.Vh> {
		//传入数组的内容
		private Context context;
		public List<T> stringList;
		/**
		 * type 0 shows groups read-only and 1 shows them editable; id is the edit scope handed to
		 * each EditAp.
		 */
		public int type=0;
		private int id=0;
		public MyEditAdapter(Context context, List<T> stringList,int type,int id) {
			this.context = context;
			this.stringList = stringList;
			this.type=type;
			this.id=id;
		}

		@Override
		public Vh onCreateViewHolder(final ViewGroup parent, final int viewType) {
			// Inflated with a null parent, so the root layout params from the XML are not applied.
			return new Vh(LayoutInflater.from(context).inflate(R.layout.layout_item_work, null));

		}
		@Override
		public void onBindViewHolder(Vh vh, final int position) {
			// The bottom view shows only under the last row.
			if (position == stringList.size() - 1) {
				vh.bottom.setVisibility(View.VISIBLE);
			} else {
				vh.bottom.setVisibility(View.GONE);
			}
			if (stringList.get(position) instanceof WorksBean.DatasBean) {
				vh.tv.setText(((WorksBean.DatasBean) stringList.get(position)).getName());
				//如果是编辑状态的话显示编辑icon
				if (((WorksBean.DatasBean) stringList.get(position)).getTag() == 1) {
					// The edit icon appears only for tagged groups whose id is -1 or -2, the two
					// scopes getRiChang handles.
					if(!MUtils.isEmpty(((WorksBean.DatasBean) stringList.get(position)).getId()) && Double.valueOf(""+((WorksBean.DatasBean) stringList.get(position)).getId()).intValue() == -1){
						vh.iv.setVisibility(View.VISIBLE);
					}else if(!MUtils.isEmpty(((WorksBean.DatasBean) stringList.get(position)).getId()) && Double.valueOf(""+((WorksBean.DatasBean) stringList.get(position)).getId()).intValue() == -2){
						vh.iv.setVisibility(View.VISIBLE);
					}else{
						vh.iv.setVisibility(View.INVISIBLE);
					}
				} else {
					vh.iv.setVisibility(View.INVISIBLE);
				}
				vh.iv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Scope -1 shows the loading dialog before fetching, while scope -2
						// fetches without it; in both cases dealEditBean runs once the server
						// answers with code 0.
						if(!MUtils.isEmpty(((WorksBean.DatasBean) stringList.get(position)).getId()) && Double.valueOf(""+((WorksBean.DatasBean) stringList.get(position)).getId()).intValue() == -1){
							showLoading();
							new Thread(new Runnable() {
								@Override
								public void run() {
									try {
										getRiChang(-1);
									}catch (Exception ex){}
								}
							}).start();
						}else if(!MUtils.isEmpty(((WorksBean.DatasBean) stringList.get(position)).getId()) && Double.valueOf(""+((WorksBean.DatasBean) stringList.get(position)).getId()).intValue() == -2){
							new Thread(new Runnable() {
								@Override
								public void run() {
									try {
										getRiChang(-2);
									}catch (Exception ex){}
								}
							}).start();
						}
					}
				});
				if(type==1){
					//编辑状态
					vh.iv.setVisibility(View.INVISIBLE);
					// Each nested grid has three columns. position becomes EditAp.index, so row 0
					// (the user's group) gets delete buttons and later rows get add buttons.
					vh.rv.setLayoutManager(new GridLayoutManager(context, 3));
					vh.rv.setHasFixedSize(true);
					vh.rv.setNestedScrollingEnabled(false);
					EditAp ap = new EditAp(context, ((WorksBean.DatasBean) stringList.get(position)).getSubMenus(),position,id);
					// The drag helper is attached only to row 0, so only the user's own group can
					// be reordered.
					if(position==0){
						helper.attachToRecyclerView(vh.rv);
					}
					vh.rv.setAdapter(ap);
				}else{
					//查看状态
					vh.rv.setLayoutManager(new GridLayoutManager(context, 3));
					vh.rv.setHasFixedSize(true);
					vh.rv.setNestedScrollingEnabled(false);
					Ap ap = new Ap(context, ((WorksBean.DatasBean) stringList.get(position)).getSubMenus());
					vh.rv.setAdapter(ap);
				}
			}
		}

		@Override
		public int getItemCount() {
			return stringList.size();
		}

		public void add(T mData) {
			int position = stringList.size();
			stringList.add(mData);
			notifyItemInserted(position);
		}
		public void add(int position, T mData) {
			stringList.add(position, mData);
			notifyItemInserted(position);
		}
		/**
		 * Rebinding from position to the end refreshes the positions that onBindViewHolder
		 * captured in its listeners.
		 */
		public void remove(int position) {
			stringList.remove(position);
			notifyItemRemoved(position);
			notifyItemRangeChanged(position, stringList.size());
		}
		/**
		 * iv here is a TextView that acts as the group's edit button.
		 */
		static class Vh extends RecyclerView.ViewHolder {
			public TextView tv;
			public TextView iv;
			public RecyclerView rv;
			public View bottom;
			public Vh(View itemView) {
				super(itemView);
				tv = itemView.findViewById(R.id.titlename);
				iv = itemView.findViewById(R.id.title_edit);
				rv = itemView.findViewById(R.id.rv);
				bottom =  itemView.findViewById(R.id.bottom);
			}
		}
	}


	/**
	 * 展示的功能(编辑)
	 */
	class EditAp<T> extends RecyclerView.Adapter<EditAp.Vh> {
		//传入数组的内容
		private Context context;
		public List<T> stringList;
		//在父列表中的位置
		public int index=0;
		/**
		 * The scope, -1 or -2, which is passed on to the delete and add calls.
		 */
		public int id=0;
		public EditAp(Context context, List<T> stringList,int index, int id) {
			this.context = context;
			this.stringList = stringList;
			this.index = index;
			this.id = id;
		}

		@Override
		public Vh onCreateViewHolder(final ViewGroup parent, final int viewType) {
			return new Vh(LayoutInflater.from(context).inflate(R.layout.layout_item_work_item18, null));

		}
		@Override
		public void onBindViewHolder(final Vh vh, final int position) {
			//九宫格的ImageView tv
			final DataBean dd = (DataBean) stringList.get(position);
			vh.tv.setText(dd.getName());
			// Icons are square at 88/750 of the screen width. On a 1080-pixel screen, 1080*88/750
			// gives 126 pixels after integer division.
			LinearLayout.LayoutParams ap = new LinearLayout.LayoutParams(width *88/750, width *88/750);
			vh.iv.setLayoutParams(ap);
			// Entries with a url or a link use icon; entries with neither use icon2.
			if (!MUtils.isEmpty(dd.getUrl())) {
				loadUrl(context, vh.iv, dd.getIcon());
			} else {
				if (!MUtils.isEmpty(dd.getLink())) {
					loadUrl(context, vh.iv, dd.getIcon());
				} else {
					loadUrl(context, vh.iv, dd.getIcon2());
				}
			}
			if(index==0){
				//已经加入到内容中的
				vh.iv_edit.setImageResource(R.mipmap.icon_delete_item);
				vh.iv_edit.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Deletion runs on a worker thread, and the list changes only after the
						// server answers with code 0.
						new Thread(new Runnable() {
							@Override
							public void run() {
								try {
									deleteRiChang(dd,id);
								}catch (Exception ex){}
							}
						}).start();

					}
				});
			}else {
				//没有加入到内容中的
				vh.iv_edit.setImageResource(R.mipmap.icon_add_item);
				vh.iv_edit.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Adding works the same way, through addRiChang.
						new Thread(new Runnable() {
							@Override
							public void run() {
								try {
									addRiChang(dd,id);
								}catch (Exception ex){}
							}
						}).start();

					}
				});
			}
		}
		@Override
		public int getItemCount() {
			return stringList.size();
		}

		public void add(T mData) {
			int position = stringList.size();
			stringList.add(mData);
			notifyItemInserted(position);
		}
		public void add(int position, T mData) {
			stringList.add(position, mData);
			notifyItemInserted(position);
		}

		public void remove(int position) {
			stringList.remove(position);
			notifyItemRemoved(position);
			notifyItemRangeChanged(position, stringList.size());
		}
		static class Vh extends RecyclerView.ViewHolder {
			public ImageView iv;
			public TextView tv;
			public LinearLayout ric_ap;
			public ImageView iv_edit;
			public Vh(View itemView) {
				super(itemView);
				iv = itemView.findViewById(R.id.iv_rv);
				tv = itemView.findViewById(R.id.tv_rv);
				ric_ap = (LinearLayout)itemView.findViewById(com.dravevel.resource.investigation.yinchuan.R.id.ric_ap);
				iv_edit = (ImageView)itemView.findViewById(R.id.iv_delete);
			}
		}

		/**
		 * submit() loads into a detached target rather than the view, so the listener sets the
		 * drawable itself on the UI thread. Returning false lets Glide finish normally; on failure
		 * the image is left as it was.
		 */
		public void loadUrl(Context context, final ImageView iv, String url) {
			Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
				@Override
				public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
					return false;
				}

				@Override
				public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
					getActivity().runOnUiThread(() -> iv.setImageDrawable(resource));
					return false;
				}
			}).submit();

		}

	}
	/**
	 * 展示已固定的功能(查看)
	 */
	class Ap<T> extends RecyclerView.Adapter<Ap.Vh> {
		//传入数组的内容
		private Context context;
		public List<T> stringList;

		public Ap(Context context, List<T> stringList) {
			this.context = context;
			this.stringList = stringList;
		}

		@Override
		public Vh onCreateViewHolder(final ViewGroup parent, final int viewType) {
			return new Vh(LayoutInflater.from(context).inflate(R.layout.layout_item_work_item, null));

		}
		@Override
		public void onBindViewHolder(final Vh vh, final int position) {
			//九宫格的ImageView tv
			final DataBean dd = (DataBean) stringList.get(position);
			// Names may hold a literal backslash-n pair, which becomes a real line break.
			vh.tv.setText(dd.getName().replace("\\n", "\n"));
			LinearLayout.LayoutParams ap = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			vh.ric_ap.setLayoutParams(ap);
			// The icon uses the same 88/750-of-width square size as in EditAp.
			LinearLayout.LayoutParams ap1 = new LinearLayout.LayoutParams(width *88/750, width *88/750);
			vh.iv.setLayoutParams(ap1);
			if (!MUtils.isEmpty(dd.getUrl())) {
				loadUrl(context, vh.iv, dd.getIcon());
			} else {
				if (!MUtils.isEmpty(dd.getLink())) {
					loadUrl(context, vh.iv, dd.getIcon());
				} else {
					loadUrl(context, vh.iv, dd.getIcon2());
				}
			}
			vh.ric_ap.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//记录菜单点击
					Thread thread = new Thread(new Runnable() {
						@Override
						public void run() {
							saveMenuClick(dd.getId()+"");
						}
					});
					thread.start();
					dd.getName().equals("通讯录");
					//这里设置不同的点击事件
					if(!MUtils.isEmpty(dd.getCode()) && dd.getCode().toString().equals("app_douyin")){
						//跳转douyin
						if(!MUtils.isEmpty("${data.link}")){
							// The link is appended to a custom URI scheme and opened with
							// ACTION_VIEW. If no app handles it, the exception is swallowed and
							// the tap does nothing.
							try {
								Uri uri = Uri.parse("snssdk1128://user/profile/" + dd.getLink().toString());
								Intent intent = new Intent(Intent.ACTION_VIEW, uri);
								context.startActivity(intent);
							}catch (Exception ex){}
						}
					}else if(!MUtils.isEmpty(dd.getCode()) && dd.getCode().toString().equals("app_weixin")){
						//跳转weixin
						if(!MUtils.isEmpty(dd.getLink())){
							try {
								// Starts another installed app by package name. If the app is not
								// installed the lookup returns null, the Intent copy constructor
								// throws, and the exception is swallowed.
								Intent newIntent = new Intent(context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm"));
								context.startActivity(newIntent);
							}catch (Exception ex){}
						}
					}else if(!MUtils.isEmpty(dd.getCode()) && dd.getCode().toString().equals("app_kuaishou")){
						//跳转kuaishou
						if(!MUtils.isEmpty(dd.getLink())){
							try {
								// The same pattern with another scheme, used only when the link is
								// non-empty.
								Uri uri = Uri.parse("kwai://profile/"+dd.getLink());
								Intent intent = new Intent(Intent.ACTION_VIEW, uri);
								context.startActivity(intent);
							}catch (Exception ex){}
						}
					}else{
						// Codes other than the three app codes open a web page; url takes priority
						// over link.
						if(!MUtils.isEmpty(dd.getUrl())){
							//点击跳转web 页面
							Intent intent=new Intent(context,WebActivity4.class);
							intent.putExtra("title","掌上管");
							String url=dd.getUrl().toString();
							// menuId is added as a new query or as an extra parameter. Example:
							// "p" becomes "p?menuId=12" and "p?a=1" becomes "p?a=1&menuId=12".
							if(url.contains("?")){
								url+="&menuId="+dd.getId();
							}else{
								url+="?menuId="+dd.getId();
							}
							intent.putExtra("htmlUrl",url);
							intent.putExtra("params", "region=510000");
							// NEW_TASK lets startActivity work when context is not an Activity.
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(intent);
						}else{
							if(!MUtils.isEmpty(dd.getLink())){


								if(!MUtils.isEmpty(dd.getCode()) && dd.getCode().toString().equals("app_wly")){
									//拼接tokenw
									String url=dd.getLink().toString();
									// For this code the stored token follows menuId, using the
									// same ?/& rule.
									if(url.contains("?")){
										url+="&menuId="+dd.getId()+"&token="+ SPUtils.getInstance().getString("tokenw");
									}else{
										url+="?menuId="+dd.getId()+"&token="+ SPUtils.getInstance().getString("tokenw");
									}

									Intent intent=new Intent(context,WebActivity4.class);
									intent.putExtra("title","掌上管");
									intent.putExtra("htmlUrl",url);
									intent.putExtra("params", "region=510000");
									intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									context.startActivity(intent);
								}else {
									String url=dd.getLink().toString();
									if(url.contains("?")){
										url+="&menuId="+dd.getId();
									}else{
										url+="?menuId="+dd.getId();
									}

									Intent intent=new Intent(context,WebActivity4.class);
									intent.putExtra("title","掌上管");
									intent.putExtra("htmlUrl",url);
									intent.putExtra("params", "region=510000");
									intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									context.startActivity(intent);
								}
							}
						}
					}
				}
			});
		}
		@Override
		public int getItemCount() {
			return stringList.size();
		}

		public void add(T mData) {
			int position = stringList.size();
			stringList.add(mData);
			notifyItemInserted(position);
		}
		public void add(int position, T mData) {
			stringList.add(position, mData);
			notifyItemInserted(position);
		}

		public void remove(int position) {
			stringList.remove(position);
			notifyItemRemoved(position);
			notifyItemRangeChanged(position, stringList.size());
		}
		static class Vh extends RecyclerView.ViewHolder {
			public ImageView iv;
			public TextView tv;
			public LinearLayout ric_ap;
			public Vh(View itemView) {
				super(itemView);
				iv = itemView.findViewById(R.id.iv_rv);
				tv = itemView.findViewById(R.id.tv_rv);
				ric_ap = (LinearLayout)itemView.findViewById(com.dravevel.resource.investigation.yinchuan.R.id.ric_ap);
			}
		}
		/**
		 * The same detached Glide load as EditAp.loadUrl, setting the drawable on the UI thread.
		 */
		public void loadUrl(Context context, final ImageView iv, String url) {
			Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
				@Override
				public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
					return false;
				}

				@Override
				public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							iv.setImageDrawable(resource);
						}
					});

					return false;
				}
			}).submit();

		}

	}

	/**
	 * Frame animation of the dialog's spinner, started and stopped together with the dialog.
	 */
	private AnimationDrawable animDrawable;

	//创建加载框
	private Dialog loading;
	/**
	 * Builds the dialog once for showLoading and hideLoading to reuse. A touch outside does not
	 * cancel it, and the window dims the screen by only 0.1.
	 */
	public void create(Context context) {
		// 创建 dialog
		loading = new Dialog(context, R.style.LightProgressDialog);
		// 设置布局内容
		loading.setContentView(R.layout.progress_dialog);
		loading.setCancelable(true);// 可以用"返回键"取消
		loading.setCanceledOnTouchOutside(false);
		loading.getWindow().getAttributes().gravity = Gravity.CENTER;
		WindowManager.LayoutParams lp = loading.getWindow().getAttributes();
		lp.dimAmount = 0.1f;

		loading.getWindow().setAttributes(lp);

		ImageView loadingImage = (ImageView) loading
				.findViewById(R.id.iv_loading);
		// The spinner image's background must be an AnimationDrawable, or this cast throws.
		animDrawable = (AnimationDrawable) loadingImage.getBackground();
	}
	public void showLoading() {
		// Errors, such as the dialog not yet being built, are swallowed, so a call at the wrong
		// moment has no visible effect.
		try {
			loading.show();
			animDrawable.start();
		}catch (Exception ex){

		}
	}
	public void hideLoading() {
		try {
			loading.dismiss();
			animDrawable.stop();
		}catch (Exception ex){

		}
	}

	/**
	 * Set only by getOAToken when the response code is 0; null until then.
	 */
	String oaToken;

	//获取OA token
	public void getOAToken() {
		// Blocking GET keyed by the stored phone number, so it must run off the main thread. The
		// token is read from data.token, and any failure leaves oaToken unchanged.
		try {
			System.out.println("执行");
			OkHttpClient httpClient = new OkHttpClient();
			Request request = new Request.Builder()
					.url("https://oa.example/oa/sso/token?account=" + SPUtils.getInstance().getString("phone"))
					.get()
					.build();
			System.out.println("网络请求---" + request.url());
			Response response = httpClient.newCall(request).execute();
			String jsonData = response.body().string();
			System.out.println("数据---" + jsonData);
			if (!TextUtils.isEmpty(jsonData)) {
				JSONObject jsonObject = new JSONObject(jsonData);
				if (jsonObject.getInt("code") == 0) {
					oaToken=jsonObject.getJSONObject("data").getString("token");
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}


	/**
	 * 获取工作台菜单列表
	 */
	public void getBottomImgList() throws Exception {
		// Blocking; callers run it on worker threads. The body is read only for an HTTP success.
		// The JSON code then decides the outcome: 0 caches and renders, 403 logs out, and anything
		// else shows a toast. Only the code-0 path hides the loading dialog.
		System.out.println("执行" );

		OkHttpClient httpClient = new OkHttpClient();
		Request request = new Request.Builder()
				.url("https://api.example/rest/workbench/menus?siteId=1")
				.addHeader("Accept-Language","zh-cn,zh;q=0.9")
				.addHeader("Authorization","Bearer "+ SPUtils.getInstance().getString("token"))
				.get()
				.build();

		System.out.println("网络请求---" + request.url());
		Response response = httpClient.newCall(request).execute();
		Timber.e(response.toString());
		if (response.isSuccessful()) {
			String jsonData =response.body().string();
			System.out.println("数据---" + jsonData);
			if(!TextUtils.isEmpty(jsonData)){
				Gson gson = new Gson();
				try {
					JSONObject jsonObject = new JSONObject(jsonData);
					if (jsonObject.getInt("code") == 0) {
						// The raw JSON is cached under the key initData reads, so the next launch
						// can draw before the network answers.
						SPUtils.getInstance().put("worksData", jsonData);
						myBean = gson.fromJson(jsonData, WorksBean.class);
						// Rendering moves to the main thread through handler, because views may
						// only be touched there.
						handler.post(new Runnable() {
							@Override
							public void run() {
								hideLoading();
								dealBean(myBean);
							}
						});
					}else if (jsonObject.getInt("code") == 403) {
						//退出到登录界面
						HelpUtils.INSTANCE.exitLogin(getActivity());
					} else {
						//错误提示
						HelpUtils.INSTANCE.showToast("服务器异常，请稍后重复");
					}
				}catch (Exception ex){
					ex.printStackTrace();
				}
			}
		}else {
			Timber.e("失败");
		}
	}


	/**
	 * 编辑 获取全部日常功能
	 */
	public void getRiChang(final int scope) throws Exception {
		// Scope -2 reads the shortcut catalogue, and any other scope reads the daily-work one. On
		// code 0 the data object becomes one DatasBean, which is passed with the scope to
		// dealEditBean on the main thread.
		OkHttpClient httpClient = new OkHttpClient();
		String url="";
		if(scope==-2){
			url="https://api.example/rest/shortcut/selectAll?siteId=1";
		}else {
			url="https://api.example/rest/dailywork/selectAll?siteId=1";
		}
		Request request = new Request.Builder()
				.url(url)
				.addHeader("Accept-Language","zh-cn,zh;q=0.9")
				.addHeader("Authorization","Bearer "+ SPUtils.getInstance().getString("token"))
				.get()
				.build();
		Response response = httpClient.newCall(request).execute();
		String jsonData = response.body().string();
		System.out.println(jsonData);
		if(!TextUtils.isEmpty(jsonData)) {
			Gson gson = new Gson();
			try {
				JSONObject jsonObject = new JSONObject(jsonData);
				if (jsonObject.getInt("code") == 0) {
					Timber.e("编辑数据" + jsonObject.getString("data"));
					final WorksBean.DatasBean bb = gson.fromJson(jsonObject.getString("data"), WorksBean.DatasBean.class);
					handler.post(new Runnable() {
						@Override
						public void run() {
							hideLoading();
							dealEditBean(bb,scope);
						}
					});
				} else if (jsonObject.getInt("code") == 403) {
					//退出到登录界面
					HelpUtils.INSTANCE.exitLogin(getActivity());
				} else {
					//错误提示
					HelpUtils.INSTANCE.showToast("服务器异常，请稍后重复");
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	//新增日常按钮
	public void addRiChang(final DataBean dd,final int scope) throws Exception {
		// Loading is shown through handler because this runs on a worker thread. The POST has an
		// empty JSON body; menuId goes in the query, and the scope picks the endpoint.
		handler.post(this::showLoading);
		MediaType JSON = MediaType.parse("application/json; charset=utf-8");
		String url="https://api.example/rest/dailywork/setting?menuId="+dd.getId();
		if(scope==-2){
			url="https://api.example/rest/shortcut/setting?menuId="+dd.getId();
		}
		RequestBody body = RequestBody.create(JSON,"");
		OkHttpClient httpClient = new OkHttpClient();
		Request request = new Request.Builder()
				.url(url)
				.addHeader("Accept-Language","zh-cn,zh;q=0.9")
				.addHeader("Authorization","Bearer "+ SPUtils.getInstance().getString("token"))
				.post(body)
				.build();

		Response response = httpClient.newCall(request).execute();
		String jsonData = response.body().string();
		System.out.println(jsonData);
		if(!TextUtils.isEmpty(jsonData)) {
			Gson gson = new Gson();
			try {
				JSONObject jsonObject = new JSONObject(jsonData);
				if (jsonObject.getInt("code") == 0) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							hideLoading();
							// On success dd joins the user's group locally, and the outer adapter
							// rebinds so its nested grids show it.
							if(editBean!=null){
								editBean.getDatas().get(0).getSubMenus().add(dd);
							}
							adapter.notifyDataSetChanged();
						}
					});
				} else if (jsonObject.getInt("code") == 403) {
					//退出到登录界面
					HelpUtils.INSTANCE.exitLogin(getActivity());
				} else {
					//错误提示
					HelpUtils.INSTANCE.showToast("服务器异常，请稍后重复");
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
	//删除日常按钮
	public void deleteRiChang(final DataBean dd,final int scope) throws Exception {
		// Mirrors addRiChang, using the delete endpoint for the chosen scope.
		handler.post(this::showLoading);
		MediaType JSON = MediaType.parse("application/json; charset=utf-8");
		String url="https://api.example/rest/dailywork/delete?menuId="+dd.getId();
		if(scope==-2){
			url="https://api.example/rest/shortcut/delete?menuId="+dd.getId();
		}
		RequestBody body = RequestBody.create(JSON,"");
		OkHttpClient httpClient = new OkHttpClient();
		Request request = new Request.Builder()
				.url(url)
				.addHeader("Accept-Language","zh-cn,zh;q=0.9")
				.addHeader("Authorization","Bearer "+ SPUtils.getInstance().getString("token"))
				.post(body)
				.build();

		Response response = httpClient.newCall(request).execute();
		String jsonData = response.body().string();
		System.out.println(jsonData);
		if(!TextUtils.isEmpty(jsonData)) {
			Gson gson = new Gson();
			try {
				JSONObject jsonObject = new JSONObject(jsonData);
				if (jsonObject.getInt("code") == 0) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							hideLoading();
							if(editBean!=null){
								// dd is the object EditAp took from this very list, so remove
								// finds it.
								editBean.getDatas().get(0).getSubMenus().remove(dd);
							}
							adapter.notifyDataSetChanged();
						}
					});
				} else if (jsonObject.getInt("code") == 403) {
					//退出到登录界面
					HelpUtils.INSTANCE.exitLogin(getActivity());
				} else {
					//错误提示
					HelpUtils.INSTANCE.showToast("服务器异常，请稍后重复");
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	//更改顺序
	public void changeRiChang(String menuIds,final int scope) throws Exception {
		// Sends the new order as a comma list in the query. onMove has already reordered the local
		// list, so success only hides the dialog and rebinds.
		handler.post(this::showLoading);
		MediaType JSON = MediaType.parse("application/json; charset=utf-8");
		String url="https://api.example/rest/dailywork/sort?menuIds="+menuIds;
		if(scope==-2){
			url="https://api.example/rest/shortcut/sort?menuIds="+menuIds;
		}
		RequestBody body = RequestBody.create(JSON,"");
		OkHttpClient httpClient = new OkHttpClient();
		Request request = new Request.Builder()
				.url(url)
				.addHeader("Accept-Language","zh-cn,zh;q=0.9")
				.addHeader("Authorization","Bearer "+ SPUtils.getInstance().getString("token"))
				.post(body)
				.build();

		Response response = httpClient.newCall(request).execute();
		String jsonData = response.body().string();
		System.out.println(jsonData);
		if(!TextUtils.isEmpty(jsonData)) {
			Gson gson = new Gson();
			try {
				JSONObject jsonObject = new JSONObject(jsonData);
				if (jsonObject.getInt("code") == 0) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							hideLoading();
							adapter.notifyDataSetChanged();
						}
					});
				} else if (jsonObject.getInt("code") == 403) {
					//退出到登录界面
					HelpUtils.INSTANCE.exitLogin(getActivity());
				} else {
					//错误提示
					HelpUtils.INSTANCE.showToast("服务器异常，请稍后重复");
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * 点击菜单项上传
	 */
	public void saveMenuClick(String menuId){
		// A fire-and-forget POST that records a tap. The response is only logged and IO errors are
		// printed; it runs on its own thread, so navigation never waits on it.
		MediaType JSON = MediaType.parse("application/json; charset=utf-8");
		String url="https://api.example/rest/menuClick/save?menuId="+menuId;
		RequestBody body = RequestBody.create(JSON,"");
		OkHttpClient httpClient=new OkHttpClient();

		Request request = new Request.Builder()
				.url(url)
				.addHeader("Accept-Language","zh-cn,zh;q=0.9")
				.addHeader("Authorization","Bearer "+ SPUtils.getInstance().getString("token"))
				.post(body)
				.build();

		try {
			Response response = httpClient.newCall(request).execute();
			String jsonData = response.body().string();
			Timber.e("记录菜单点击="+jsonData);
		} catch (IOException e) {
			e.printStackTrace();
			Timber.e("记录菜单点击="+e.toString());
		}

	}

}
