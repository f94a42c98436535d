package es.bridavia.tienda.modules.invoices.activity

import app.injection2.InjectedActivityBase

/** The Hilt base of ModifyInvoiceActivity: the shared injected activity base, slot 0 (its injector). */
abstract class Hilt_ModifyInvoiceActivity : InjectedActivityBase(0)
