/*
 * Wraps the list of companies in the response, returned as read.
 */
package com.cyvivex.fanskit.serialization.model.concession;

import com.cyvivex.fanskit.models.concession.Company;

public class CompaniesIndexResponse
{
    private Company[] companies;

    public Company[] getCompanies()
    {
        return companies;
    }
}
