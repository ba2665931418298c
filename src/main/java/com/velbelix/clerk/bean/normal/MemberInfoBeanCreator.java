/*
 * Turns a Parcel back into a MemberInfoBean through its setters; the two Creator overrides forward
 * to readMemberInfoBean and newMemberInfoBeanArray.
 */
package com.velbelix.clerk.bean.normal;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

final class MemberInfoBeanCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return readMemberInfoBean(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newMemberInfoBeanArray(size);
    }

    /**
     * Fifteen values are consumed in a fixed order: nine strings, the balance, four more strings,
     * then the bonus, and the writer must produce exactly this sequence.
     */
    public MemberInfoBean readMemberInfoBean(Parcel source) {
        MemberInfoBean memberInfoBean = new MemberInfoBean();
        memberInfoBean.setName(source.readString());
        memberInfoBean.setGender(source.readString());
        memberInfoBean.setBirthday(source.readString());
        memberInfoBean.setActiveDate(source.readString());
        memberInfoBean.setRecommender(source.readString());
        memberInfoBean.setBarCode(source.readString());
        memberInfoBean.setState(source.readString());
        memberInfoBean.setId(source.readString());
        memberInfoBean.setPhone(source.readString());
        // BigDecimal has no dedicated Parcel reader, so balance goes through readValue, which
        // depends on a matching writeValue and yields null if null was written.
        memberInfoBean.setBalance((BigDecimal) source.readValue(BigDecimal.class.getClassLoader()));

        memberInfoBean.setWorkStatus(source.readString());
        memberInfoBean.setCropsStatus(source.readString());
        memberInfoBean.setBrithType(source.readString());
        memberInfoBean.setDistanceirthday(source.readString());
        // Bonus is read the same way as balance and is the last value taken from the Parcel, so
        // fields added on the writing side must come after it.
        memberInfoBean.setBonus((BigDecimal) source.readValue(BigDecimal.class.getClassLoader()));

        return memberInfoBean;
    }

    public MemberInfoBean[] newMemberInfoBeanArray(int size) {
        return new MemberInfoBean[size];
    }
}
