/*
 * Shows and edits the logged-in user's profile. onCreate binds the views and fetches the profile
 * over a SOAP call keyed by the HP_ID value read from SPUtils, then fills each text view from the
 * parsed UserInfo. Tapping a row opens a dialog: a date picker, a numeric or text input, or a
 * list. The chosen value goes to the server in one more SOAP call, and the row's text changes only
 * when the reply's isok is "true". The avatar row sets up GalleryFinal and an action sheet for
 * gallery or camera. The picked image is shown, announced on EventBus, base64-encoded from its
 * file and uploaded. A nickname change is likewise posted on EventBus.
 */
package com.mimelix.wine.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baoyz.actionsheet.ActionSheet;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mimelix.wine.R;
import com.mimelix.wine.entity.Property;
import com.mimelix.wine.event.UpdateImgEvent;
import com.mimelix.wine.event.UpdateUserNameEvent;
import com.mimelix.wine.model.GsonResult;
import com.mimelix.wine.model.UserInfo;
import com.mimelix.wine.utils.Constant;
import com.mimelix.wine.utils.GlideImageLoader;
import com.mimelix.wine.utils.GlidePauseOnScrollListener;
import com.mimelix.wine.utils.KsoapUtils;
import com.mimelix.wine.utils.SPUtils;
import com.mimelix.wine.utils.ValidateUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.kobjects.base64.Base64;

public class UserInfoActivity extends AppCompatActivity {
    /**
     * These fields are filled by ButterKnife.bind in onCreate and nulled by its unbinder; they
     * cannot be private because the binder assigns them directly.
     */
    @BindView(R.id.back)
    ImageView ivBackInfo;
    @BindView(R.id.iv_head_info)
    CircleImageView ivHeadInfo;
    @BindView(R.id.ll_head_info)
    LinearLayout llHeadInfo;
    @BindView(R.id.tv_accout_info)
    TextView tvAccoutInfo;
    @BindView(R.id.ll_account_info)
    LinearLayout llAccountInfo;
    @BindView(R.id.tv_nickname_info)
    TextView tvNicknameInfo;
    @BindView(R.id.ll_nickname_info)
    LinearLayout llNicknameInfo;
    @BindView(R.id.tv_user_type_info)
    TextView tvUserTypeInfo;
    @BindView(R.id.ll_user_type_info)
    LinearLayout llUserTypeInfo;
    @BindView(R.id.tv_tel_info)
    TextView tvTelInfo;
    @BindView(R.id.ll_sex_info)
    LinearLayout llSexInfo;
    @BindView(R.id.tv_birth_info)
    TextView tvBirthInfo;
    @BindView(R.id.ll_birth_info)
    LinearLayout llBirthInfo;
    @BindView(R.id.tv_email_info)
    TextView tvEmailInfo;
    @BindView(R.id.ll_email_info)
    LinearLayout llEmailInfo;
    @BindView(R.id.tv_qq_info)
    TextView tvQqInfo;
    @BindView(R.id.ll_qq_info)
    LinearLayout llQqInfo;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.tv_sex_info)
    TextView tvSexInfo;

    /**
     * Request codes handed to GalleryFinal; the result callback receives them but does not branch
     * on them.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;
    /**
     * Replaced with a new instance on every openGallery call and passed into the GalleryFinal core
     * config.
     */
    private GlidePauseOnScrollListener pauseOnScrollListener;
    /**
     * Set by the image-pick callback to the chosen photo's path immediately before uploadImg reads
     * it, so uploadImg depends on that order.
     */
    private File sdcardTempFile;
    private final String TAG = this.getClass().getSimpleName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // supportRequestWindowFeature must run before setContentView, because window features
        // cannot be requested once content is added. ButterKnife.bind must come after
        // setContentView so the ids resolve, and before barTitle is used.
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        barTitle.setText("个人资料");
        initUserData();
    }

    /*
    获取个人信息
     */
    private void initUserData() {
        // -1 is the default handed to SPUtils.get, and the cast assumes the stored value is an
        // Integer. The id is sent as a string property.
        int hp_id= (int) SPUtils.get(this,"HP_ID",-1);
        Log.i(TAG,""+hp_id);
        // KsoapUtils.call takes the remote method name, the result callback, and any number of
        // name/value properties.
        KsoapUtils.call(Constant.PERSONAL, new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                // Here and in the other calls, a failed call (null result) leaves the screen as it was.
                if (result == null) {
                    return;
                }
                Log.i(TAG,result);
                // The JSON reply is mapped by Gson onto UserInfo, whose data block carries the
                // HP_* fields used by initUIData.
                UserInfo info=new Gson().fromJson(result,UserInfo.class);
                initUIData(info);
            }
        },new Property("hp_id",""+hp_id));
    }

    /**
     * Fills the screen only when isok is exactly the string "true" and a data block is present.
     * Otherwise every view keeps whatever the layout gave it.
     */
    private void initUIData(UserInfo info) {
        if (info.getIsok().equals("true")) {
            UserInfo.DataBean data = info.getData();
            if (data != null) {
                //头像
                Glide.with(this).load(data.getHP_Image())
                        .centerCrop()
                        .into(ivHeadInfo);
                //账号
                tvAccoutInfo.setText(data.getHP_Code());
                //昵称
                tvNicknameInfo.setText(data.getHP_Name());
                //用户类型
                tvUserTypeInfo.setText(data.getHP_Role());
                //手机号码
                tvTelInfo.setText(data.getHP_Tel());
                //性别
                tvSexInfo.setText(data.getHP_Sex());
                //生日
                tvBirthInfo.setText(data.getHP_RDate());
                //邮箱
                tvEmailInfo.setText(data.getHP_Mail());
                //QQ
                tvQqInfo.setText(data.getHP_QQ());
            }
        }
    }

    /**
     * The listed ids must match the rows wired in the view binder. Adding an editable row means
     * adding its id here and a case in the switch.
     */
    @OnClick({R.id.back, R.id.ll_head_info, R.id.ll_nickname_info, R.id.ll_sex_info, R.id.ll_birth_info, R.id.ll_email_info,R.id.ll_qq_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_head_info:
                openGallery();
                break;
            case R.id.ll_nickname_info:
                modifyNickName();
                break;
            case R.id.ll_sex_info:
                modifySex();
                break;
            case R.id.ll_birth_info:
                modifyBirth();
                break;
            case R.id.ll_email_info:
                modifyEmail();
                break;
            case R.id.ll_qq_info:
                modifyQQ();
                break;
            default:
                break;
        }
    }

    // 打开图库
    private void openGallery() {
        // 选择主题
        ThemeConfig themeConfig = ThemeConfig.DEFAULT;
        // Builds the picker options on every tap. Edit, rotate, crop, camera and preview are
        // enabled, and crop is forced to a square, so each picked photo passes through a square
        // crop before the result callback sees it.
        FunctionConfig.Builder functionConfigBuilder = new FunctionConfig.Builder();

        ImageLoader imageLoader = new GlideImageLoader();
        // 配置功能
        pauseOnScrollListener = new GlidePauseOnScrollListener(false, true);

        functionConfigBuilder.setEnableEdit(true);
        functionConfigBuilder.setEnableRotate(true);
        functionConfigBuilder.setEnableCrop(true);
        functionConfigBuilder.setCropSquare(true);
        functionConfigBuilder.setForceCrop(true);
        functionConfigBuilder.setEnableCamera(true);
        functionConfigBuilder.setEnablePreview(true);
        final FunctionConfig functionConfig = functionConfigBuilder.build();
        // 配置Coreconfig
        CoreConfig coreConfig = new CoreConfig.Builder(this, imageLoader, themeConfig)
                .setFunctionConfig(functionConfig)
                .setEditPhotoCacheFolder(new File(Constant.FILEPATH + "pic_cache"))
                .setTakePhotoFolder(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/"))
                .setPauseOnScrollListener(pauseOnScrollListener)
                .setNoAnimcation(false)
                .build();
        // GalleryFinal keeps this config globally. It must be initialised before openGallerySingle
        // or openCamera, which run later from the action sheet.
        GalleryFinal.init(coreConfig);
        //选择弹出框
        setTheme(R.style.ActionSheetStyleiOS7);
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("打开相册", "拍照")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        // The index follows the order of setOtherButtonTitles: 0 is the first
                        // title (single-image gallery pick), 1 is the second (camera). The cancel
                        // button does not reach this method.
                        switch (index) {
                            case 0:
                                GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
                                break;
                            case 1:
                                GalleryFinal.openCamera(REQUEST_CODE_CAMERA, functionConfig, mOnHanlderResultCallback);
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
    }

    // 配置图片选择监听
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                // Uses the last entry of the result list. With the single-pick and camera modes
                // the list has one entry, so size 1 gives index 0. A file that cannot be decoded
                // yields null, and then nothing changes.
                Bitmap img = BitmapFactory.decodeFile(resultList.get(resultList.size() - 1).getPhotoPath());
                if (img != null) {
                    ivHeadInfo.setImageBitmap(img);
                    // The event is posted before the upload reply arrives, so subscribers show the
                    // new image even if the server later rejects it.
                    EventBus.getDefault().post(new UpdateImgEvent(img));
                    // 转化成文件并上传
                    sdcardTempFile = new File(resultList.get(resultList.size() - 1).getPhotoPath());
                    uploadImg();
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // The library's error message is shown as is.
            Toast.makeText(UserInfoActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };


    //上传图片
    private void uploadImg() {
        // A missing file or a failed encoding sends nothing and shows no message.
        if (sdcardTempFile.exists()) {
            //图片转成base64编码
            String base64Img = fileToBase64String(sdcardTempFile);
            if (base64Img != null) {
                int hp_id= (int) SPUtils.get(this,"HP_ID",-1);
                KsoapUtils.call(Constant.SAVE_IMAGE, new KsoapUtils.soapCallBack() {
                    @Override
                    public void callBack(String result) {
                        if (result == null) {
                            return;
                        }
                        Log.e("UPLOAD",result);
                        // The reply's info text is shown whatever its isok value; the avatar
                        // already displayed is not reverted.
                        GsonResult uploadRes= new Gson().fromJson(result,GsonResult.class);
                        judgeUpload(uploadRes);
                    }
                },new Property("hp_id",""+hp_id),new Property("imgstr",base64Img));
            }

        }
    }

    private void judgeUpload(GsonResult uploadRes) {
        Toast.makeText(this, uploadRes.getInfo(), Toast.LENGTH_SHORT).show();
    }

    //转换文件为base64;编码
    private String fileToBase64String(File sdcardTempFile) {
        String encoded=null;
        try (FileInputStream fis=new FileInputStream(sdcardTempFile)) {
            ByteArrayOutputStream baos=new ByteArrayOutputStream();
            byte[] buffer=new byte[1024];
            int count=0;
            // read returns -1 at end of file, which ends the loop. A 2500-byte file is copied as
            // 1024, 1024 and 452 bytes, then -1 stops it.
            while ((count = fis.read(buffer)) >= 0) {
                baos.write(buffer, 0, count);
            }
            encoded=new String(Base64.encode(baos.toByteArray()));

        } catch (IOException e) {
            e.printStackTrace();
        }
        return encoded;
    }

    //修改生日
    private void modifyBirth() {
        // The dialog's custom layout must contain a DatePicker with id date_picker, which the
        // positive callback looks up.
        final int hp_id= (int) SPUtils.get(this,"HP_ID",-1);
        new MaterialDialog.Builder(this)
                .title("选择生日")
                .customView(R.layout.modify_birth,false)
                .positiveText("确定")
                .negativeText("取消")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                DatePicker dp = (DatePicker) dialog.getCustomView().findViewById(R.id.date_picker);
                // DatePicker months are 0-based, hence the +1 here and below.
                Log.e("DATE",dp.getYear()+" "+(dp.getMonth()+1)+" "+dp.getDayOfMonth());
                // Builds a yyyy-MM-dd string with month and day padded to two digits, for example
                // year 1990, month index 2 and day 5 give "1990-03-05". The builder is final so
                // the SOAP callback can reuse the same text for display.
                final StringBuilder sb=new StringBuilder();
                sb.append(dp.getYear()+"-");
                if (dp.getMonth()+1<10) {
                    sb.append("0"+(dp.getMonth()+1));
                }else {
                    sb.append((dp.getMonth() + 1));
                }
                sb.append("-");
                if (dp.getDayOfMonth()<10) {
                    sb.append("0"+dp.getDayOfMonth());
                } else {
                    sb.append(dp.getDayOfMonth());
                }

                KsoapUtils.call(Constant.PERSONAL_DATE, new KsoapUtils.soapCallBack() {
                    @Override
                    public void callBack(String result) {
                        if (result == null) {
                            return;
                        }
                        Log.e("DATE",result);
                        GsonResult birthRes= new Gson().fromJson(result,GsonResult.class);
                        // On success the row shows exactly the string that was sent. Otherwise the
                        // server's info text is toasted and the old date stays.
                        if (birthRes.getIsok().equals("true")) {
                            tvBirthInfo.setText(sb.toString());
                        } else {
                            Toast.makeText(UserInfoActivity.this, birthRes.getInfo(), Toast.LENGTH_SHORT).show();
                        }
                    }
                },new Property("hp_id",hp_id),new Property("date",sb.toString()));
            }
        }).show();
    }
    //修改QQ
    private void modifyQQ() {
        // The numeric input type limits the keyboard only; no other check is made before sending.
        final int hp_id= (int) SPUtils.get(this,"HP_ID",-1);
        new MaterialDialog.Builder(this)
                .title("请输入QQ")
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .negativeText("取消")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .input("QQ", "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, final CharSequence input) {
                        Log.i(TAG,""+input);
                        KsoapUtils.call(Constant.PERSONAL_QQ, new KsoapUtils.soapCallBack() {
                            @Override
                            public void callBack(String result) {
                                if (result == null) {
                                    return;
                                }
                                Log.i(TAG,""+result);
                                GsonResult qqRes= new Gson().fromJson(result,GsonResult.class);
                                if (qqRes.getIsok().equals("true")) {
                                    // The row is updated from the captured input only after the
                                    // server confirms with isok "true".
                                    tvQqInfo.setText(""+String.valueOf(input));
                                    Log.e("QQ",""+String.valueOf(input));
                                } else {
                                    Toast.makeText(UserInfoActivity.this, qqRes.getInfo(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        },new Property("hp_id",""+hp_id),new Property("qq",""+input));
                    }
                })
                .show();
    }
    //修改电子邮箱
    private void modifyEmail() {
        final int hp_id= (int) SPUtils.get(this,"HP_ID",-1);
        new MaterialDialog.Builder(this)
                .title("请输入新的邮箱")
                .inputType(InputType.TYPE_CLASS_TEXT)
                .negativeText("取消")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .input("邮箱","", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, final CharSequence input) {
                        Log.i(TAG,""+input);
                        // Only input that passes ValidateUtils.verifyEmail reaches the server.
                        // Anything else gets a format-error toast and no call.
                        if (ValidateUtils.verifyEmail("" + input)) {
                            KsoapUtils.call(Constant.PERSONAL_EMAIL, new KsoapUtils.soapCallBack() {
                                @Override
                                public void callBack(String result) {
                                    if (result == null) {
                                        return;
                                    }
                                    Log.i(TAG, ""+result);
                                    GsonResult mailRes= new Gson().fromJson(result,GsonResult.class);
                                    if (mailRes.getIsok().equals("true")) {
                                        Log.e("EMAIL",""+String.valueOf(input));
                                        tvEmailInfo.setText(""+String.valueOf(input));
                                    } else {
                                        Toast.makeText(UserInfoActivity.this, mailRes.getInfo(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }, new Property("hp_id", "" + hp_id), new Property("mail", "" + input));
                        } else {
                            Toast.makeText(UserInfoActivity.this, "邮箱格式错误", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .show();
    }
    /*
    修改性别
     */
    private void modifySex() {
        // The list comes from the sex_clarify array resource. The tapped item's display text is
        // both sent as the sex value and shown in the row.
        final int hp_id= (int) SPUtils.get(this,"HP_ID",-1);
        new MaterialDialog.Builder(this)
                .title("修改性别")
                .items(R.array.sex_clarify)
                .negativeText("取消")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        }).itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View view, int which, final CharSequence text) {
                KsoapUtils.call(Constant.PERSONAL_SEX, new KsoapUtils.soapCallBack() {
                    @Override
                    public void callBack(String result) {
                        if (result == null) {
                            return;
                        }
                        Log.i(TAG,""+result);
                        GsonResult sexRes= new Gson().fromJson(result,GsonResult.class);
                        if (sexRes.getIsok().equals("true")) {
                            tvSexInfo.setText("" + String.valueOf(text));
                        } else {
                            Toast.makeText(UserInfoActivity.this, sexRes.getInfo(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Property("hp_id", "" + hp_id), new Property("sex", "" + text));
            }
        }).show();
    }

    /*
    修改昵称
     */
    private void modifyNickName() {
        // On success the new name is shown here and posted as an UpdateUserNameEvent, so EventBus
        // subscribers on other screens can refresh it.
        final int hp_id= (int) SPUtils.get(this,"HP_ID",-1);
        new MaterialDialog.Builder(this)
                .title("请输入新的昵称")
                .inputType(InputType.TYPE_CLASS_TEXT)
                .negativeText("取消")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .input("昵称","", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, final CharSequence input) {
                        Log.i(TAG,""+input);
                        KsoapUtils.call(Constant.PERSONAL_NAME, new KsoapUtils.soapCallBack() {
                            @Override
                            public void callBack(String result) {
                                if (result == null) {
                                    return;
                                }
                                Log.i(TAG, ""+result);
                                GsonResult nickRes= new Gson().fromJson(result,GsonResult.class);
                                if (nickRes.getIsok().equals("true")) {
                                    tvNicknameInfo.setText("" + String.valueOf(input));
                                    EventBus.getDefault().post(new UpdateUserNameEvent(""+String.valueOf(input)));
                                } else {
                                    Toast.makeText(UserInfoActivity.this, nickRes.getInfo(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, new Property("hp_id", "" + hp_id), new Property("name", "" + input));
                    }
                })
                .show();
    }


}
