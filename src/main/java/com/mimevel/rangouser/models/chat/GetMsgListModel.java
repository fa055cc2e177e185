package com.mimevel.rangouser.models.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the "GetChatData" response: the messages of one booking, newest first.
 */
public class GetMsgListModel {

    @SerializedName("chat_data")
    @Expose
    private List<ChatDatum> chatData = null;

    public List<ChatDatum> getChatData() {
        return chatData;
    }

    public void setChatData(List<ChatDatum> chatData) {
        this.chatData = chatData;
    }

    /**
     * One message. Static with a no-arg constructor, because CheatFragment builds one for a
     * message it sends. mode is "Sender" for the user and "Receiver" for the vendor.
     */
    public static class ChatDatum {

        @SerializedName("chat")
        @Expose
        private String chat;
        @SerializedName("mode")
        @Expose
        private String mode;

        public String getChat() {
            return chat;
        }

        public void setChat(String chat) {
            this.chat = chat;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }
    }
}
