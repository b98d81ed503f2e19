/*
 * Plain data holder with fourteen private fields, each exposed through only a getter and a setter.
 * Nothing here validates, converts or defaults a value, so int fields read 0 and string fields
 * read null until set. Nothing ties any field to another, so keeping them consistent is up to
 * whoever fills the object.
 */
package com.landario.module_project.cash;

import com.belnelin.common_dear.bean.BaseEntity;

public class CashBannerEntity extends BaseEntity {
        /**
         * id and cashId are separate values; no code here links or compares them.
         */
        private int cashId;
        private String cashTitle;
        private String comment;
        /**
         * createTime and opeTime are kept as raw strings; no date parsing happens here, so their
         * format is whatever the supplier puts in.
         */
        private String createTime;
        private String faceUrl;
        private int id;
        private String nickName;
        private String opeTime;
        /**
         * opeType and status are bare ints with no constants defined here, and statusName is
         * stored apart from status, so nothing keeps the number and its text in step.
         */
        private int opeType;
        private int status;
        private String statusName;
        private String tips;
        private String tradeNo;
        /**
         * Reads 0 when never set, which cannot be told apart from a real userId of 0.
         */
        private int userId;
        public int getCashId() {
            return cashId;
        }

        public String getCashTitle() {
            return cashTitle;
        }

        public String getComment() {
            return comment;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getFaceUrl() {
            return faceUrl;
        }

        public int getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getOpeTime() {
            return opeTime;
        }

        public int getOpeType() {
            return opeType;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getTips() {
            return tips;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public int getUserId() {
            return userId;
        }

        /**
         * Setters store any value, including null strings and negative ints, without checks.
         */
        public void setCashId(int cashId) {
            this.cashId = cashId;
        }

        public void setCashTitle(String cashTitle) {
            this.cashTitle = cashTitle;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setFaceUrl(String faceUrl) {
            this.faceUrl = faceUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setOpeTime(String opeTime) {
            this.opeTime = opeTime;
        }

        public void setOpeType(int opeType) {
            this.opeType = opeType;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
}
