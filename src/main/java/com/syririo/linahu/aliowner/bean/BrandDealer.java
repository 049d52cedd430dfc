/*
 * Holds a brand dealer's id, account, name and brand name. toString joins these into one display
 * string.
 */
package com.syririo.linahu.aliowner.bean;

import android.support.annotation.NonNull;

public class BrandDealer
{

    private String brandDealerAccount;//	        经销商账户
    /**
     * Dealer id is a long, so it is stored as a number and not as text like the account.
     */
    private long brandDealerId;//	              经销商id
    private String brandDealerName;//	            经销商名称
    private String brandName;//	                    品牌名称


    public String getBrandDealerAccount()
    {
        return brandDealerAccount;
    }

    public long getBrandDealerId()
    {
        return brandDealerId;
    }

    public String getBrandDealerName()
    {
        return brandDealerName;
    }

    public String getBrandName()
    {
        return brandName;
    }

    public void setBrandDealerAccount(String brandDealerAccount)
    {
        this.brandDealerAccount = brandDealerAccount;
    }

    public void setBrandDealerId(long brandDealerId)
    {
        this.brandDealerId = brandDealerId;
    }

    public void setBrandDealerName(String brandDealerName)
    {
        this.brandDealerName = brandDealerName;
    }

    public void setBrandName(String brandName)
    {
        this.brandName = brandName;
    }

    @NonNull
    @Override
    public String toString()
    {
        return brandName + brandDealerAccount + "(" + brandDealerName + ")";
    }
}
