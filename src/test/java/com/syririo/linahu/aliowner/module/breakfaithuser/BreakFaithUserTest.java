/*
 * Tests that the users listed by order/breakFaithUserList are shown with name, mobile and the
 * amount owed, loading page 1.
 */
package com.syririo.linahu.aliowner.module.breakfaithuser;

import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BreakFaithUserTest extends JobTest {

    /** The defaulting users of order/breakFaithUserList are listed with what they owe. */
    @Test
    public void defaultingUsersListed() {
        login("{\"roleName\":\"车主\",\"authState\":2}");
        // amount 12500 is expected as "¥12500.00". Empty photo fields must not stop the row from
        // showing.
        backend.answer("order/breakFaithUserList", "{\"totalPage\":1,\"list\":[{\"role_id\":2,\"user_name\":\"Qian Jiu\","
                + "\"mobile\":\"13700003333\",\"idcard_number\":\"130602199001011234\",\"idcard_photo\":\"\",\"co_license\":\"\","
                + "\"amount\":12500}]}");
        BreakFaithUserActivity activity = open(BreakFaithUserActivity.class);

        List<String> texts = AppRun.visibleTexts(activity);
        assertTrue(texts.toString(), texts.contains("Qian Jiu") && texts.contains("13700003333") && texts.contains("¥12500.00"));
        // Unlike the ally list, page goes in the JSON body as a number.
        assertEquals(1, backend.last("order/breakFaithUserList").json().get("page").getAsInt());
    }
}
