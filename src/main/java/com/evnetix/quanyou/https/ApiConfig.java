/*
 * Holds the server base URLs and the OSS bucket and endpoint. It also builds the object keys under
 * which avatars, ID photos, skill images and game images are stored. Keys have no leading slash
 * and follow the common/user/<id> layout that AliOssClient's signed-URL helpers also use.
 */
package com.evnetix.quanyou.https;

import com.evnetix.quanyou.utils.ConstantUtil;

public class ApiConfig {
    public final static boolean  IS_DEDEUG =   false;
    /**
     * 私有化请求路径
     */
    public static String HTTP_URL  =  "http://api.example:8080/qydj/";
    /**
     * 私有化请求路径
     */
    public static String HTTP_PIC_URL =  "http://api.example:8080/qydj/";


    public static final String PATH_COMMON = "common";

    /**
     * 生成用户头像的Key
     * @return
     */
    public static String createHeadKey(String userId){
        // For user 7 this gives common/user/7/avatar.jpg.
        return "common/user/" + userId + "/avatar.jpg";
    }

    public static String createIDFrontageKey(){
        // Reads the user id from the current login info, so a user must be logged in; for user 7
        // it gives common/user/7/IDFrontage.jpg.
        return "common/user/" + ConstantUtil.getLoginInfo().getUserId() + "/IDFrontage.jpg";
    }
    public static String createIDBehindKey(){
        return "common/user/" + ConstantUtil.getLoginInfo().getUserId() + "/IDBehind.jpg";
    }
    public static String createSkillKey(String skillId,String userId){
        // For skill 3 of user 7 this gives common/user/7/skill/3/skill.jpg.
        return "common/user/" + userId + "/skill/" + skillId + "/skill.jpg";
    }
    public static String createGameSkillKey(String gameId){
        // Game images sit under common/sys/game rather than under a user.
        return "common/sys/game/" + gameId + "/game.jpg";
    }
    public static final String P_ACTION = "action" ;
    public static final String PATH_USER = "user";


    public static final String FIRST_OPEN  ="first_open";
    /**
     * 身份证正面
     */
    public static String IDFrontage = "IDFrontage.jpg";

    /**
     * 身份证反面
     */
    public static String IDBehind = "IDBehind.jpg";

    public static String skill = "skill.jpg";

    /**
     * 头像的名字
     */
    public static String PIC_HEAD = "avatar.jpg";

    /**
     * Bucket used by every upload and URL helper in AliOssClient.
     */
    public static String BUCK_NAME = "qydj";
    /**
     * 阿里OSS的请求域名
     */
    public static String ALI_ENDPOINT = "http://oss-cn-hangzhou.aliyuncs.com";
}
