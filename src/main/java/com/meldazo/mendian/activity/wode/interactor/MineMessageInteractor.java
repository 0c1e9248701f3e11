/*
 * Contract for the user's messages: paging a store's list, deleting one message, marking one read,
 * and a read call by uuid and message id, with every outcome reported through one shared callback
 * interface.
 */
package com.meldazo.mendian.activity.wode.interactor;

import com.meldazo.mendian.module.mine.MineMessageBean;
import com.meldazo.mendian.module.mine.ReadMessageBean;

import java.util.List;

public interface MineMessageInteractor {
     void MessageList(String storeId, String page, MessageListResule messageListResule);
     /**
      * Each operation has its own success and failure pair, so an implementer of MessageListResule
      * must supply all eight methods, even when it uses only one operation.
      */
     interface MessageListResule{
          void success(List<MineMessageBean.ResultBean.DataBean> dataBeans);
          void failure();
          void deteSucess();
          void deleteFailure();
          void oneReadSuccess();
          void oneReadFailure();
          void readSuccess(ReadMessageBean beans);
          void readFailure();
     }
     void DeleteMessage(String messageId, String uuid, MessageListResule messageListResule);
     void OneReadMessgae(String messageId,MessageListResule messageListResule);
     void ReadMessgae(String uuid, String messageId, MessageListResule messageListResule);
}
