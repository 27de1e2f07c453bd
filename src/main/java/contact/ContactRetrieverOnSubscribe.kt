package contact

import velrato.android.common.data.contact.ContactRetriever

/** Reads the picked contact: the DataImportOnSubscribe built for a ContactRetriever and a contact uri. */
typealias ContactRetrieverOnSubscribe = app.data.importers.DataImportOnSubscribe<ContactRetriever.ContactDetails>
