/*
 * Declares teardown, a paged message list, reading or deleting a message by message and user id,
 * and OneReadMessgae by user id.
 */
package com.meldazo.mendian.activity.wode.presenter;

public interface MineMessagePresenter {

    void Destory();

    void GetMessageList(String pageNum, String pageSize);


    void ReadMessage(String messageId, String userId);

    void DeleteMessgae(String messageId, String userId);

    void OneReadMessgae(String userId);
}
