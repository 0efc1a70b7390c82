/*
 * View contract for showing group members and a result with its group number.
 */
package chat.group;

import com.cyrovio.base.base.WKBaseView;

import java.util.List;

public interface GroupView extends WKBaseView {

    void showMembers(List list);

    void showResult(int i,String msg,String groupNo);
}
