package chat.group;

import java.util.List;

/**
 * Receives the saved-group list and the group QR fetched by GroupModel.
 */
public interface GroupResultView {

    void onGroupListResult(int code, String msg, List list);

    void onGroupQrResult(int code, int day, String msg, String qrcode, String expire);
}
