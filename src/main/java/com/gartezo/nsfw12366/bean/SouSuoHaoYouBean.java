/*
 * Models a three-level response: an outer envelope with an int code, a String msg, a String
 * redirectUrl and a DataBean payload; a DataBean with six fields, one of them a UserVOBean; and a
 * UserVOBean with forty-seven fields. Callers reach the inner levels only through getData() and
 * then getUserVO(), and must check each result for null, because no constructor fills them in. All
 * three classes are Serializable and hold no logic, so no call order is needed. A whole response
 * can be serialized only while every Object-typed field holds null or a Serializable value.
 */
package com.gartezo.nsfw12366.bean;

import java.io.Serializable;

public class SouSuoHaoYouBean implements Serializable {

    /**
     * Starts at 0 until set; the class gives no value a special meaning and does not tie it to msg
     * or data.
     */
    private int code;
    /**
     * Null until setData is called; getData returns this same object, so edits made through it
     * change this response.
     */
    private DataBean data;
    /**
     * This String msg is separate from the Object-typed msg inside UserVOBean; neither is ever
     * copied into the other.
     */
    private String msg;
    /**
     * Stored exactly as given; nothing here parses or checks it.
     */
    private String redirectUrl;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Stores the reference it is given rather than a copy, so later changes to that DataBean show
     * through this response.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    /**
     * Being a static nested class, a DataBean keeps no reference to the enclosing response and can
     * be built and passed around on its own.
     */
    public static class DataBean implements Serializable {

        /**
         * Three of the six fields are Object, rank and state are String, and userVO is the only
         * typed child; the Object fields keep whatever value was assigned, so readers must test
         * the runtime type before casting.
         */
        private Object applyBO;
        private Object partnerBO;
        private String rank;
        /**
         * Typed String here, while the state field of UserVOBean is typed Object, so a value
         * cannot move between the two without a conversion.
         */
        private String state;
        private Object type;
        /**
         * Null until setUserVO runs, so code that reads user fields through getUserVO must guard
         * against that.
         */
        private UserVOBean userVO;

        public Object getApplyBO() {
            return applyBO;
        }

        public Object getPartnerBO() {
            return partnerBO;
        }

        public String getRank() {
            return rank;
        }

        public String getState() {
            return state;
        }

        public Object getType() {
            return type;
        }

        public UserVOBean getUserVO() {
            return userVO;
        }

        public void setApplyBO(Object applyBO) {
            this.applyBO = applyBO;
        }

        public void setPartnerBO(Object partnerBO) {
            this.partnerBO = partnerBO;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setType(Object type) {
            this.type = type;
        }

        /**
         * Stores the given reference, so one UserVOBean may end up shared by several DataBean
         * instances.
         */
        public void setUserVO(UserVOBean userVO) {
            this.userVO = userVO;
        }

        /**
         * Ten of its forty-seven fields are String and the rest are Object; it must stay
         * Serializable so that a DataBean carrying one can be serialized.
         */
        public static class UserVOBean implements Serializable{

            /**
             * Every Object-typed field below defaults to null and accepts any value through its
             * setter; serializing the whole response throws NotSerializableException if one of
             * them holds a value whose class is not Serializable.
             */
            private Object age;
            private Object authentication;
            private Object bbh;
            /**
             * channel and cjsj are two of the ten String fields; the others are imgsrc, scbj,
             * sftb, yhid, yhmm, yhnc, yhsjhm and yxbj.
             */
            private String channel;
            private String cjsj;
            private Object finance;
            private Object financeTel;
            private Object firmAddr;
            private Object firmTel;
            private Object imgblob;
            private String imgsrc;
            private Object industry;
            private Object jhzt;
            private Object manageAddr;
            /**
             * This msg is an Object and is unrelated to the outer String msg; reading one never
             * gives the other.
             */
            private Object msg;
            private Object nsrlx;
            private Object nsrmc;
            private Object nsrzt;
            private Object representative;
            private String scbj;
            /**
             * String here, while the sftb field of ShouCangBean.PageSetBean is Object, so moving a
             * value between the two needs a conversion.
             */
            private String sftb;
            /**
             * Object here, unlike the String state field of DataBean.
             */
            private Object state;
            private Object tax;
            private Object taxAuthority;
            private Object taxTel;
            private Object tempIdcard;
            private Object tempName;
            private Object tyshxydm;
            private Object wechat;
            private Object weibo;
            private Object yhdj;
            private Object yhdm;
            private Object yhdzqx;
            private Object yhdzsf;
            private Object yhdzsj;
            /**
             * String here, while PageSetBean in ShouCangBean types its yhid field as Object.
             */
            private String yhid;
            private String yhmm;
            private String yhnc;
            private Object yhnsrsbh;
            private Object yhsflx;
            private Object yhsfz;
            private String yhsjhm;
            private Object yhxb;
            private Object yhxm;
            private Object yhxxdz;
            private Object yhyx;
            private String yxbj;

            /**
             * Getters return field references directly and setters store the argument as given,
             * with no null checks, trimming or format checks anywhere in this class.
             */
            public Object getAge() {
                return age;
            }

            public Object getAuthentication() {
                return authentication;
            }

            public Object getBbh() {
                return bbh;
            }

            public String getChannel() {
                return channel;
            }

            public String getCjsj() {
                return cjsj;
            }

            public Object getFinance() {
                return finance;
            }

            public Object getFinanceTel() {
                return financeTel;
            }

            public Object getFirmAddr() {
                return firmAddr;
            }

            public Object getFirmTel() {
                return firmTel;
            }

            public Object getImgblob() {
                return imgblob;
            }

            public String getImgsrc() {
                return imgsrc;
            }

            public Object getIndustry() {
                return industry;
            }

            public Object getJhzt() {
                return jhzt;
            }

            public Object getManageAddr() {
                return manageAddr;
            }

            public Object getMsg() {
                return msg;
            }

            public Object getNsrlx() {
                return nsrlx;
            }

            public Object getNsrmc() {
                return nsrmc;
            }

            public Object getNsrzt() {
                return nsrzt;
            }

            public Object getRepresentative() {
                return representative;
            }

            public String getScbj() {
                return scbj;
            }

            /**
             * Returns a String, not the Object form used by the sftb field of PageSetBean.
             */
            public String getSftb() {
                return sftb;
            }

            public Object getState() {
                return state;
            }

            public Object getTax() {
                return tax;
            }

            public Object getTaxAuthority() {
                return taxAuthority;
            }

            public Object getTaxTel() {
                return taxTel;
            }

            public Object getTempIdcard() {
                return tempIdcard;
            }

            public Object getTempName() {
                return tempName;
            }

            public Object getTyshxydm() {
                return tyshxydm;
            }

            public Object getWechat() {
                return wechat;
            }

            public Object getWeibo() {
                return weibo;
            }

            public Object getYhdj() {
                return yhdj;
            }

            public Object getYhdm() {
                return yhdm;
            }

            public Object getYhdzqx() {
                return yhdzqx;
            }

            public Object getYhdzsf() {
                return yhdzsf;
            }

            public Object getYhdzsj() {
                return yhdzsj;
            }

            public String getYhid() {
                return yhid;
            }

            public String getYhmm() {
                return yhmm;
            }

            public String getYhnc() {
                return yhnc;
            }

            public Object getYhnsrsbh() {
                return yhnsrsbh;
            }

            public Object getYhsflx() {
                return yhsflx;
            }

            public Object getYhsfz() {
                return yhsfz;
            }

            public String getYhsjhm() {
                return yhsjhm;
            }

            public Object getYhxb() {
                return yhxb;
            }

            public Object getYhxm() {
                return yhxm;
            }

            public Object getYhxxdz() {
                return yhxxdz;
            }

            public Object getYhyx() {
                return yhyx;
            }

            public String getYxbj() {
                return yxbj;
            }

            /**
             * Each setter assigns one field and leaves the others as they were, so a partly filled
             * UserVOBean is a normal state.
             */
            public void setAge(Object age) {
                this.age = age;
            }

            public void setAuthentication(Object authentication) {
                this.authentication = authentication;
            }

            public void setBbh(Object bbh) {
                this.bbh = bbh;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }

            public void setCjsj(String cjsj) {
                this.cjsj = cjsj;
            }

            public void setFinance(Object finance) {
                this.finance = finance;
            }

            public void setFinanceTel(Object financeTel) {
                this.financeTel = financeTel;
            }

            public void setFirmAddr(Object firmAddr) {
                this.firmAddr = firmAddr;
            }

            public void setFirmTel(Object firmTel) {
                this.firmTel = firmTel;
            }

            public void setImgblob(Object imgblob) {
                this.imgblob = imgblob;
            }

            public void setImgsrc(String imgsrc) {
                this.imgsrc = imgsrc;
            }

            public void setIndustry(Object industry) {
                this.industry = industry;
            }

            public void setJhzt(Object jhzt) {
                this.jhzt = jhzt;
            }

            public void setManageAddr(Object manageAddr) {
                this.manageAddr = manageAddr;
            }

            public void setMsg(Object msg) {
                this.msg = msg;
            }

            public void setNsrlx(Object nsrlx) {
                this.nsrlx = nsrlx;
            }

            public void setNsrmc(Object nsrmc) {
                this.nsrmc = nsrmc;
            }

            public void setNsrzt(Object nsrzt) {
                this.nsrzt = nsrzt;
            }

            public void setRepresentative(Object representative) {
                this.representative = representative;
            }

            public void setScbj(String scbj) {
                this.scbj = scbj;
            }

            public void setSftb(String sftb) {
                this.sftb = sftb;
            }

            public void setState(Object state) {
                this.state = state;
            }

            public void setTax(Object tax) {
                this.tax = tax;
            }

            public void setTaxAuthority(Object taxAuthority) {
                this.taxAuthority = taxAuthority;
            }

            public void setTaxTel(Object taxTel) {
                this.taxTel = taxTel;
            }

            public void setTempIdcard(Object tempIdcard) {
                this.tempIdcard = tempIdcard;
            }

            public void setTempName(Object tempName) {
                this.tempName = tempName;
            }

            public void setTyshxydm(Object tyshxydm) {
                this.tyshxydm = tyshxydm;
            }

            public void setWechat(Object wechat) {
                this.wechat = wechat;
            }

            public void setWeibo(Object weibo) {
                this.weibo = weibo;
            }

            public void setYhdj(Object yhdj) {
                this.yhdj = yhdj;
            }

            public void setYhdm(Object yhdm) {
                this.yhdm = yhdm;
            }

            public void setYhdzqx(Object yhdzqx) {
                this.yhdzqx = yhdzqx;
            }

            public void setYhdzsf(Object yhdzsf) {
                this.yhdzsf = yhdzsf;
            }

            public void setYhdzsj(Object yhdzsj) {
                this.yhdzsj = yhdzsj;
            }

            public void setYhid(String yhid) {
                this.yhid = yhid;
            }

            public void setYhmm(String yhmm) {
                this.yhmm = yhmm;
            }

            public void setYhnc(String yhnc) {
                this.yhnc = yhnc;
            }

            public void setYhnsrsbh(Object yhnsrsbh) {
                this.yhnsrsbh = yhnsrsbh;
            }

            public void setYhsflx(Object yhsflx) {
                this.yhsflx = yhsflx;
            }

            public void setYhsfz(Object yhsfz) {
                this.yhsfz = yhsfz;
            }

            public void setYhsjhm(String yhsjhm) {
                this.yhsjhm = yhsjhm;
            }

            public void setYhxb(Object yhxb) {
                this.yhxb = yhxb;
            }

            public void setYhxm(Object yhxm) {
                this.yhxm = yhxm;
            }

            public void setYhxxdz(Object yhxxdz) {
                this.yhxxdz = yhxxdz;
            }

            public void setYhyx(Object yhyx) {
                this.yhyx = yhyx;
            }

            /**
             * Like every setter in this class, this one accepts null and stores it.
             */
            public void setYxbj(String yxbj) {
                this.yxbj = yxbj;
            }
        }
    }
}
