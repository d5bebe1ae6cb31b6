/*
 * Runs the personal page. It inflates the fragment_me layout through data binding, wires click
 * handlers for feedback, the privacy and agreement pages, sharing, the channel toast, login or
 * logout and customer service, and styles the login button to match the login state. Login state
 * is never cached: onResume and the login/logout handler each read AppNavigator.getUser() and
 * branch on null. The logout popup's buttons share one MineLogoutCallback that wraps a
 * LogoutAction holding this fragment. createPresenter pairs the fragment with a MinePresenter over
 * an empty MineModel.
 */
package app.mine;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.m7.imkfsdk.MainActivity;
import com.zalroren.BaseApplication;
import com.bramerix.identificaitonphoto.R;
import com.bramerix.identificaitonphoto.ui.feeback.FeedbackActivity;
import com.bramerix.identificaitonphoto.ui.login.LoginActivity;
import com.bramerix.identificaitonphoto.ui.privacy.URLShowActivity01;
import com.bramerix.identificaitonphoto.ui.privacy.URLShowActivity02;

import app.databinding.PersonalPageBinding;
import app.device.info.DeviceInfo;
import app.logout.DialogCancelListener;
import app.logout.EmptyDismissListener;
import app.logout.LogoutCallback;
import app.logout.LogoutClickListener;
import app.upload.EventReporter;

import app.navigation.AppNavigator;
import app.info.AppInfo;
import base.mvp.presenter.IPresenter;
import base.mvp.view.BaseFragment;
import com.base.lib.util.ToastUtil;
import com.kit.android.utils.ImageUtils;
import modules.widgets.popup.PopupDialog;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment {

    /**
     * Set only in onCreateView, so any code that touches it before the view exists fails with a
     * null pointer.
     */
    public PersonalPageBinding binding;

    @Override
    public IPresenter createPresenter() {
        return new MinePresenter(new MineModel());
    }

    @Override
    public int getLayoutId() {
        // onCreateView below inflates fragment_me itself, so this id is not the layout this
        // fragment shows.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Inflate first: initLayout and every listener read binding, so it must be set before they
        // run.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_me, container, false);
        initLayout();
        return binding.getRoot();
    }

    @Override
    public void initListener() {

        binding.persionalPageLlFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), FeedbackActivity.class);
                startActivity(intent);
            }
        });

        binding.persionalPageLlPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), URLShowActivity02.class);
                startActivity(intent);
            }
        });


        binding.persionalPageLlUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), URLShowActivity01.class);
                startActivity(intent);
            }
        });
        binding.persionalPageLlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context ctx = getActivity();
                String text = AppInfo.appName;
                // One ACTION_SEND text intent serves two purposes: it is the query used to find
                // share targets and the fallback passed to the chooser.
                Intent it = new Intent();
                it.setType("text/plain");
                it.setAction(Intent.ACTION_SEND);
                Intent chooserIntent;
                // on Huawei devices the chooser gets explicit share targets, map apps left out
                if ((android.os.Build.MANUFACTURER.toLowerCase().contains("huawei"))) {
                    PackageManager pm = ctx.getPackageManager();
                    // Lists every activity that can take a plain-text send. Each one gets its own
                    // explicit intent, built from its package and class name.
                    List<ResolveInfo> activities = pm.queryIntentActivities(it, 0);
                    ArrayList<Intent> intents = new ArrayList<>();
                    if (activities != null) {
                        for (ResolveInfo info : activities) {
                            Intent target = new Intent(Intent.ACTION_SEND);
                            target.setType("text/plain");
                            // Any package whose lowercased name contains "map" is skipped. For
                            // example, with three handlers of which one is a map app, two targets
                            // remain.
                            if (info.activityInfo.packageName.toLowerCase().contains("map"))
                                continue;
                            target.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                            target.putExtra(Intent.EXTRA_TEXT, "能美起来的证件照，就用美颜证件照相机！http://files.example/upload/apk/identification_photo/IdentificationPhoto-share.apk");
                            target.putExtra(Intent.EXTRA_SUBJECT, "分享");
                            intents.add(target);
                        }
                    }

                    // When no handler is found, or all were filtered out, this falls back to a
                    // plain chooser rather than one with no options.
                    if (intents.size() > 0) {
                        // The first explicit intent becomes the chooser's main target, and the
                        // rest go in as EXTRA_INITIAL_INTENTS. With two targets, one is the main
                        // intent and one is an extra.
                        Intent chooser = Intent
                                .createChooser(intents.remove(0), "选择要使用的应用");
                        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                                intents.toArray(new Parcelable[0]));
                        chooserIntent = chooser;
                    } else {
                        it.putExtra(Intent.EXTRA_TEXT, "能美起来的证件照，就用美颜证件照相机！http://files.example/upload/apk/identification_photo/IdentificationPhoto-share.apk");
                        it.putExtra(Intent.EXTRA_SUBJECT, "分享");
                        chooserIntent = Intent.createChooser(it, "选择要使用的应用");
                    }
                } else {
                    it.putExtra(Intent.EXTRA_TEXT, "能美起来的证件照，就用美颜证件照相机！http://files.example/upload/apk/identification_photo/IdentificationPhoto-share.apk");
                    it.putExtra(Intent.EXTRA_SUBJECT, "分享");
                    chooserIntent =  Intent.createChooser(it, "选择要使用的应用");
                }
                startActivity(chooserIntent);
                // The click is reported after the chooser starts, whichever branch built it and
                // whatever the user then picks.
                EventReporter eventReporter = new EventReporter();
                eventReporter.reportButtonClick("mine-share");
            }
        });

        binding.tvLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the channel value that BaseApplication reports for this activity.
                ToastUtil.show(getActivity(),
                        BaseApplication.getChannel(getActivity()), Toast.LENGTH_SHORT);
            }
        });
        binding.tvLoginLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no user the button opens the login screen. Otherwise it asks for
                // confirmation before logging out.
                if (AppNavigator.getUser() == null) {
                    LoginActivity.start(getActivity());
                } else {
                    Context context = getActivity();
                    // The cancel and confirm buttons share this callback, and through LogoutAction
                    // it reaches this fragment.
                    LogoutCallback callback = new LogoutAction.MineLogoutCallback(new LogoutAction(MineFragment.this));
                    View contentView = View.inflate(context, R.layout.popup_window_comfirm, null);

                    // The popup is shown before its views are filled. The title is cleared and the
                    // message set on the already-visible content view.
                    PopupDialog dialog = PopupDialog.create(context, contentView);
                    dialog.setWidth(230, true);
                    dialog.setHeight(300, true);
                    dialog.show(Gravity.CENTER);
                    TextView tv_title = contentView.findViewById(R.id.tv_title);
                    TextView tv_msg = contentView.findViewById(R.id.tv_msg);
                    tv_title.setText("");
                    if (TextUtils.isEmpty("是否退出登录")) {
                        tv_msg.setVisibility(View.GONE);
                    } else {
                        tv_msg.setText("是否退出登录");
                    }
                    TextView cancelView = contentView.findViewById(R.id.tv_cancel);
                    GradientDrawable shape = (GradientDrawable) context.getResources()
                            .getDrawable(R.drawable.common_shape);
                    // Drawables loaded from resources share constant state, so mutate() keeps this
                    // recolouring from changing every other user of common_shape.
                    shape.mutate();
                    shape.setCornerRadius(ImageUtils.dp2px(context, 6));
                    shape.setColor(0xFFFFFFFF);//aarrggbb
                    shape.setStroke(ImageUtils.dp2px(context, 0.5f), 0xFFCCCCCC);
                    // Passing zero width and height through dp2px gives no fixed size, so the
                    // drawable takes the size of the view it backs.
                    shape.setSize(ImageUtils.dp2px(context, 0), ImageUtils.dp2px(context, 0));
                    cancelView.setBackground(shape);

                    // The cancel listener gets both the dialog and the callback, so it can close
                    // the popup and notify the logout flow.
                    cancelView.setOnClickListener(new DialogCancelListener(dialog, callback));
                    TextView okView = contentView.findViewById(R.id.tv_ok);
                    GradientDrawable okShape = (GradientDrawable) context.getResources()
                            .getDrawable(R.drawable.common_shape);
                    okShape.mutate();
                    okShape.setCornerRadius(ImageUtils.dp2px(context, 6));
                    okShape.setColor(0xFF2254F4);//aarrggbb
                    okShape.setStroke(ImageUtils.dp2px(context, 0f), 0);
                    okShape.setSize(ImageUtils.dp2px(context, 0), ImageUtils.dp2px(context, 0));
                    okView.setBackground(okShape);
                    // The confirm button gets the same dialog and callback, so it carries out the
                    // logout.
                    okView.setOnClickListener(new LogoutClickListener(dialog, callback));
                    // Dismissing the popup runs a listener with no logout effect.
                    dialog.dismissListener = new EmptyDismissListener();
                }
            }
        });
        binding.ivCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MainActivity.class);
                // The customer-service screen always receives a PHONEID extra: the literal
                // "phoneidnull" when the device signature is null.
                intent.putExtra("PHONEID",
                        DeviceInfo.phoneSignature() == null ? "phoneidnull" : DeviceInfo.phoneSignature());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // The version name is shown with a "V" prefix, so version 1.2 appears as V1.2.
        binding.tvAppVersion.setText("V" + AppInfo.getVersionName(getContext()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the login screen shows the new state without
        // any extra call.
        refreshUserState();
    }

    /**
     * Needs the fragment attached to a context and the binding set, since it reads getContext()
     * and writes to binding views.
     */
    public final void refreshUserState() {
        // Logged out: a blue filled button with white "登录" text, and the logo shows the fixed app
        // title.
        if (AppNavigator.getUser() == null) {
            Context context = getContext();
            GradientDrawable shape = (GradientDrawable) context.getResources()
                    .getDrawable(R.drawable.common_shape);
            shape.mutate();
            shape.setCornerRadius(ImageUtils.dp2px(context, 6));
            shape.setColor(0xFF2254F4);//aarrggbb
            shape.setStroke(ImageUtils.dp2px(context, 0), 0);
            shape.setSize(ImageUtils.dp2px(context, 0), ImageUtils.dp2px(context, 0));
            binding.tvLoginLogout.setBackground(shape);
            binding.tvLoginLogout.setText("登录");
            binding.tvLoginLogout.setTextColor(0xFFffffff);
            binding.tvLogo.setText("美颜证件照相机");
        } else {
            Context context = getContext();
            GradientDrawable shape = (GradientDrawable) context.getResources()
                    .getDrawable(R.drawable.common_shape);
            shape.mutate();
            shape.setCornerRadius(ImageUtils.dp2px(context, 6));
            shape.setColor(0xffF8F8F8);//aarrggbb
            shape.setStroke(ImageUtils.dp2px(context, 0), 0);
            shape.setSize(ImageUtils.dp2px(context, 0), ImageUtils.dp2px(context, 0));
            binding.tvLoginLogout.setBackground(shape);
            binding.tvLoginLogout.setText("退出");
            binding.tvLoginLogout.setTextColor(0xffaaaaaa);
            binding.tvLogo.setText(AppNavigator.getUser().getPhone());
        }
    }

    /** The logout popup's action, with the fragment whose login state it updates. */
    public static class LogoutAction {
        /**
         * Fixed at construction, so each logout popup is tied to the fragment instance that opened
         * it.
         */
        public final MineFragment fragment;

        public LogoutAction(MineFragment fragment) {
            this.fragment = fragment;
        }

        /** The callback the logout popup's buttons carry. */
        public static class MineLogoutCallback implements LogoutCallback {
            /**
             * The wrapped action, and through it the fragment the logout affects.
             */
            public final LogoutAction action;

            public MineLogoutCallback(LogoutAction action) {
                this.action = action;
            }
        }
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void onInvisible() {
    }
}
